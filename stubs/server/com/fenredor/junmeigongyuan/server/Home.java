/*
 * Part of the server replacement (see Server): the Home tab: the singles, search, the profile card, report.
 */
package com.fenredor.junmeigongyuan.server;

final class Home {

    static void register(final Server server) {
    }
}

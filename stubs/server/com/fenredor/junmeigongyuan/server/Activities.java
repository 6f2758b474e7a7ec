/*
 * Part of the server replacement (see Server): the Activities tab: activities, praise, detail, sign-up.
 */
package com.fenredor.junmeigongyuan.server;

final class Activities {

    static void register(final Server server) {
    }
}

/*
 * Part of the server replacement (see Server): settings: blacklist, password, phone, deactivation.
 */
package com.fenredor.junmeigongyuan.server;

final class Settings {

    static void register(final Server server) {
    }
}

/*
 * Part of the server replacement (see Server): the Mine tab: verification, the single I publish and its editors.
 */
package com.fenredor.junmeigongyuan.server;

final class Mine {

    static void register(final Server server) {
    }
}

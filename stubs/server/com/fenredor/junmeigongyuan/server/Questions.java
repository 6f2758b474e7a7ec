/*
 * Part of the server replacement (see Server): my questions, the answers to them, and contact requests.
 */
package com.fenredor.junmeigongyuan.server;

final class Questions {

    static void register(final Server server) {
    }
}

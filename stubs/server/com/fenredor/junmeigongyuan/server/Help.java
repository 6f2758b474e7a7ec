/*
 * Part of the server replacement (see Server): my activities, and help and feedback.
 */
package com.fenredor.junmeigongyuan.server;

final class Help {

    static void register(final Server server) {
    }
}

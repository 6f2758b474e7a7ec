/*
 * Part of the server replacement (see Server): the Messages tab, message details and customer service.
 */
package com.fenredor.junmeigongyuan.server;

final class Messages {

    static void register(final Server server) {
    }
}

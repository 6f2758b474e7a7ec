/*
 * Lets an item get its view type from a TypeFactory.
 */
package com.fenredor.junmeigongyuan.bean.type;

public interface Visitable {
    int type(TypeFactory typeFactory);
}

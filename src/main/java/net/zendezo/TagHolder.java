/*
 * Holds one mutable object reference, null until assigned.
 */
package net.zendezo;

public final class TagHolder {

    public Object value;

    public TagHolder() {
    }
}

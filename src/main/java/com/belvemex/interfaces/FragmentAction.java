/*
 * Contract returning an int action and asking the implementer to set its title.
 */
package com.belvemex.interfaces;

public interface FragmentAction {
    int getAction();
    void setTitle();
}

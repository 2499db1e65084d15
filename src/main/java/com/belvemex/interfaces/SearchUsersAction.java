/*
 * Callback that receives a list of User objects through setSearchUsers.
 */
package com.belvemex.interfaces;

import com.belvemex.models.User;

import java.util.List;

public interface SearchUsersAction {
    void setSearchUsers(List<User> users);
}

/*
 * Moderation states of a post, each paired with an int code in declaration order.
 */
package com.ralvidor.babyinside.data.model.posts;

import java.io.Serializable;

public enum PostModerationHistoryStatus implements Serializable {
    OnCheck(0),
    CheckPassed(1),
    CheckNotPassed(2);
    private int status;

    PostModerationHistoryStatus(int status) {
        this.status = status;
    }

}

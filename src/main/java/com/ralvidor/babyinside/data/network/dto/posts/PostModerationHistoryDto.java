/*
 * Turns one moderation history entry from the server into its model.
 */
package com.ralvidor.babyinside.data.network.dto.posts;

import com.google.gson.annotations.SerializedName;
import com.ralvidor.babyinside.data.model.posts.PostModerationHistory;
import com.ralvidor.babyinside.data.model.posts.PostModerationHistoryStatus;
import com.ralvidor.babyinside.platform.DateUtil;

public class PostModerationHistoryDto {

    @SerializedName("comment")
    private String comment;

    @SerializedName("created_timestamp")
    private String createdTimestamp;

    @SerializedName("status")
    private Integer status;

    public PostModerationHistory toModel() {
        return new PostModerationHistory(
                comment,
                PostModerationHistoryStatus.values()[status],
                DateUtil.parseServerDate(createdTimestamp)
        );
    }
}

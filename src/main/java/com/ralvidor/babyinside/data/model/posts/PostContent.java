package com.ralvidor.babyinside.data.model.posts;

import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem;

public interface PostContent extends PaginationItem {
    /**
     * Both ids are boxed and may therefore be null.
     */
    Integer getId();

    Integer getContentId();

    /**
     * Redeclared so implementations must provide value-based equality.
     */
    int hashCode();

    boolean equals(Object o);
}

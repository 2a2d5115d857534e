/*
 * Immutable moderation event of the rules centre, used as a pagination item. Its id serves as the
 * list key and its negated date as the sort value. The read flag is exposed as isArchived. Only
 * formattedDate can change: it is set after construction for display and is left out of equality.
 */
package com.ralvidor.babyinside.data.model.posts;

import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem;

import java.util.Date;
import java.util.Objects;

/**
 * A moderation event of the rules centre. An event the user has read is archived; a block can
 * be appealed.
 */
public class PostRulesCenterEvent implements PaginationItem {
    private final int id;
    private final String title;
    private final String description;
    private final String disturbance;
    private final String judgment;
    private final Date date;
    private final RestrictionAction action;
    private final boolean read;

    /**
     * Null until a caller sets it through setFormattedDate; it takes no part in equals or
     * hashCode.
     */
    private String formattedDate;

    public PostRulesCenterEvent(int id, String title, String description, String disturbance,
                                String judgment, Date date, RestrictionAction action, boolean read) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.disturbance = disturbance;
        this.judgment = judgment;
        this.date = date;
        this.action = action;
        this.read = read;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisturbance() {
        return disturbance;
    }

    public String getJudgment() {
        return judgment;
    }

    public Date getDate() {
        return date;
    }

    public RestrictionAction getAction() {
        return action;
    }

    /**
     * The server's read flag and the archive state are the same value, so reading an event is what
     * archives it.
     */
    public boolean isArchived() {
        return read;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    @Override
    public String getIdField() {
        return String.valueOf(id);
    }

    /**
     * Newest first.
     */
    @Override
    public long getSortField() {
        // Negating the epoch milliseconds reverses the order. For example, dates of 2000 and 1000
        // ms give -2000 and -1000, so the later event has the smaller value.
        return -date.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostRulesCenterEvent)) return false;
        PostRulesCenterEvent other = (PostRulesCenterEvent) o;
        // Compares every field except formattedDate. A reloaded event whose read flag, action or
        // text changed therefore counts as a different item, while a new display date alone does
        // not.
        return id == other.id && read == other.read && action == other.action
                && Objects.equals(title, other.title) && Objects.equals(description, other.description)
                && Objects.equals(disturbance, other.disturbance) && Objects.equals(judgment, other.judgment)
                && Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        // Hashing by id alone stays consistent with equals, because equal events always share an
        // id.
        return id;
    }
}

/*
 * Room entity for purchases: each row is one shopping-list item with its PurchaseType, text,
 * checked flag and language, and it maps directly onto the Purchase model. All fields are final,
 * so changing the checked flag means building a new instance with the same id.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.Purchase;
import com.ralvidor.babyinside.data.model.PurchaseType;

@Entity(tableName = "purchases")
public class PurchaseDbStructure {

    /**
     * autoGenerate lets Room assign the key when an insert passes id 0.
     */
    @PrimaryKey(autoGenerate = true)
    private final long id;

    @NonNull
    @ColumnInfo(name = "purchase_type")
    private final PurchaseType purchaseType;

    @NonNull
    private final String thing;

    @ColumnInfo(name = "is_checked")
    private final boolean isChecked;

    @NonNull
    private final String lang;

    public PurchaseDbStructure(long id, @NonNull PurchaseType purchaseType,
                               @NonNull String thing, boolean isChecked,
                               @NonNull String lang) {
        this.id = id;
        this.purchaseType = purchaseType;
        this.thing = thing;
        this.isChecked = isChecked;
        this.lang = lang;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    @NonNull
    public String getThing() {
        return thing;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    /**
     * The id goes into the model together with the other fields, so the model can still point back
     * to its row.
     */
    public Purchase toModel() {
        return new Purchase(id, thing, purchaseType, isChecked, lang);
    }
}

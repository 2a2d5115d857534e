/*
 * Immutable entry in a shopping list, with an id, title text, category, checked flag and language.
 * A renamed copy is made with the copying constructor, and toDbStructure turns the entry into its
 * database form.
 */
package com.ralvidor.babyinside.data.model;

import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;

public class Purchase {
    private final long id;
    private final String thing;
    private final PurchaseType purchaseType;
    private final boolean isChecked;
    private final String lang;

    public Purchase(long id, String thing, PurchaseType purchaseType, boolean isChecked, String lang) {
        this.id = id;
        this.thing = thing;
        this.purchaseType = purchaseType;
        this.isChecked = isChecked;
        this.lang = lang;
    }

    /**
     * Takes every field from the given purchase except the title, which becomes newTitle, so the
     * id, category, checked state and language carry over.
     */
    public Purchase(Purchase purchase, String newTitle) {
        id = purchase.id;
        purchaseType = purchase.purchaseType;
        isChecked = purchase.isChecked;
        lang = purchase.lang;
        thing = newTitle;
    }

    public long getId() {
        return id;
    }

    public String getThing() {
        return thing;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getLang() {
        return lang;
    }

    /**
     * PurchaseDbStructure takes the category before the title text, which is the reverse of this
     * class's constructor.
     */
    public PurchaseDbStructure toDbStructure() {
        return new PurchaseDbStructure(id, purchaseType, thing, isChecked, lang);
    }
}

package com.ps.godana.bean;

import com.ps.godana.bean.option.Option;

import java.util.List;

/**
 * An emergency contact the server asks for (its title and the relations it allows) and what the
 * user fills in: the relation's id, the name and the phone.
 */
public class ContactBean {

    private String title;
    private List<Option> relations;
    /**
     * Holds the chosen Option's id from relations; it stays 0 unless set.
     */
    private int relation;
    private String name;
    private String phone;

    public String getTitle() {
        return title;
    }

    public List<Option> getRelations() {
        return relations;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters let the form write the user's input into the same bean the server sent.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.ps.godana.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city of the city picker: its id, its province's id (pid), its region and its name, by which
 * the picker's list is indexed.
 */
public class CityBean implements Serializable, IndexableEntity {

    /**
     * Serializable so a picked city can travel in an Intent or Bundle.
     */
    private int id;
    private int pid;
    private int region;
    private String name;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getFieldIndexBy() {
        // IndexableAdapter groups and sorts the cities by this name.
        return name;
    }
}

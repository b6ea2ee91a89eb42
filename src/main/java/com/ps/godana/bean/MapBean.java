/*
 * Mirrors a reverse-geocoding answer; the field names stay in snake case, as their getters do. To
 * read a place such as a city, code scans each result's components for one whose type list names
 * the wanted level.
 */
package com.ps.godana.bean;

import java.util.List;

/**
 * A reverse-geocoding answer: results, each with its address components.
 */
public class MapBean {

    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {

        private List<AddressComponent> address_components;

        public List<AddressComponent> getAddress_components() {
            return address_components;
        }
    }

    public static class AddressComponent {

        private String short_name;
        /**
         * A component can carry several types, so a match checks whether this list contains the
         * type, not equality.
         */
        private List<String> types;

        public String getShort_name() {
            return short_name;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}

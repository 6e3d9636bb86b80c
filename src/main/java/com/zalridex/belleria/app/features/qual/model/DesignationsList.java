/*
 * Wraps a serializable list of designation names, with a helper that copies it into a String
 * array.
 */
package com.zalridex.belleria.app.features.qual.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DesignationsList implements Serializable {

    private ArrayList<String> designations;


    public ArrayList<String> getDesignations() {
        return designations;
    }

        public void setDesignations(ArrayList<String> designations) {
        this.designations = designations;
    }

        //converts designation ArrayList to an Array
    public String[] toArray() {
        // A null list gives null rather than an empty array; an empty list gives a zero-length
        // array, and null entries are copied as nulls.
        if(this.designations == null) {
            return null;
        } else {
            String[] s = new String[this.designations.size()];
            for (int i = 0; i < this.designations.size(); i++) {

                s[i] = this.designations.get(i);
            }
            return s;
        }
    }
}

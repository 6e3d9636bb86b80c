/*
 * Bean that pairs a section number with a progress value and a show flag, identified by id.
 */
package com.zalridex.common.framework.graph.model;

/**
 * Holds the necessary info regarding the section, progress pair.
 */

public class ProgressConfig implements Config {

    private String id;
    private int section;
    private double progress;
    private boolean show;

    public ProgressConfig() {
        // A section of -1 lets callers tell a config whose section was never set from one set to
        // section 0; progress starts at 0 and the config starts hidden.
        section = -1;
        progress = 0d;
        show = false;
    }

    public String getId() {
        return id;
    }

    public double getProgress() {
        return progress;
    }

    public int getSection() {
        return section;
    }

    public boolean isShow() {
        return show;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

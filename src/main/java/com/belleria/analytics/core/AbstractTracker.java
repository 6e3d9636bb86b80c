/*
 * Template for one tracking backend. trackEvent and trackUserProperty ask the accept method, then
 * pass the input through the subclass's transform method and hand its result, typed E or P, to the
 * matching post method. flush and logout are left to each subclass.
 */
package com.belleria.analytics.core;

public abstract class AbstractTracker<E, P> {
    public abstract E transformEvent(AnalyticsEvent analyticsEvent);

    public abstract P transformProperty(AnalyticsProperty analyticsProperty);


    public abstract void postEvent(E event);

    public abstract void postUserProperty(P property);

    /**
     * Nothing is transformed or posted when acceptEvent is false.
     */
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        if (acceptEvent(analyticsEvent)) {
            postEvent(transformEvent(analyticsEvent));
        }
    }
    public void trackUserProperty(AnalyticsProperty analyticsProperty){
        if (acceptProperty(analyticsProperty)){
            postUserProperty(transformProperty(analyticsProperty));
        }
    }
    public abstract void flush();
    public abstract void logout();
    public abstract boolean acceptEvent(AnalyticsEvent analyticsEvent);
    public abstract boolean acceptProperty(AnalyticsProperty analyticsProperty);

}

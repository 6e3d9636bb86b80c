package com.zalridex.belleria.app.features.qual.helper.view;

/**
 * Interface fields are implicitly public static final, so every implementer shares one set of
 * timings.
 */
public interface InteractiveView {
    //Scroll Delay
    int DELAY_SCROLL = 500;

    //Delays before adding a message
    int DELAY_PER_CHAR = 50;                        //delay per character of a message
    int DELAY_CHAT_DEFAULT = 600;                   //default chat delay
    int DELAY_CHAT_SENT = 600;                      //sent bubble
    int DELAY_CHAT_RECEIVED = 1000;                 //received bubble
    int DELAY_LOADING = 600;                        //loading bubble
    int DELAY_DOC_MODE = 600;                       //delay for doc mode
    int DELAY_FORM = 600;                           //delay for form
    /**
     * The generic form waits longest, over three times the 600 default chat delay.
     */
    int DELAY_GENERIC_FORM = 2000;                  //delay for generic form
    int DELAY_INFO_CARD = 600;                      //delay for InfoCard
    int DELAY_OTHERS = 600;                         //delay for other controls not specially handled
    int DELAY_CM_CHAT_DEFAULT = 400;                //CM Delay

    //Animation durations
    int MESSAGE_ADD_DURATION = 400;
    int MESSAGE_REMOVE_DURATION = 400;
    int MESSAGE_CHANGE_DURATION = 400;
}

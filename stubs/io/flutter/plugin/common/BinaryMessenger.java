// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), which no registry serves. It
// carries method calls as they are, with no codec, between the channels and the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sends a call to the Dart side of the channel; reply, when given, receives the answer. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets the handler of the calls that the Dart side sends on the channel (null removes it). */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}

// Stand-in for Flutter's PluginRegistry (io.flutter.embedding.engine.plugins), which no registry
// serves: an engine's plug-ins, each attached once.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {

    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);
}

/*
 * An immutable record of a picked file: optional path, name and raw bytes, a size, and a Uri
 * identifier. A mutable Builder fills the fields one at a time and hands them to the constructor
 * in build. toMap flattens an instance into string-keyed entries.
 */
package com.mr.flutter.plugin.filepicker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class FileInfo {
  @Nullable public final String path;
  @Nullable public final String name;
  public final long size;
  @Nullable public final byte[] bytes;
  @NonNull public final Uri identifier;

  public FileInfo(@Nullable String path, @Nullable String name, @NonNull Uri identifier, long size, @Nullable byte[] bytes) {
    this.path = path;
    this.name = name;
    this.size = size;
    this.bytes = bytes;
    this.identifier = identifier;
  }

  /**
   * Keys are fixed strings. size is boxed to a Long, and bytes goes in as the same array
   * reference. identifier is stored as its toString form, so it must be non-null when this is
   * called.
   */
  public HashMap<String, Object> toMap() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("path", path);
    map.put("name", name);
    map.put("size", size);
    map.put("bytes", bytes);
    map.put("identifier", identifier.toString());
    return map;
  }

  /**
   * Each setter returns this for chaining. Fields never set keep Java defaults (null, or 0 for
   * size), and build passes them to the constructor unchecked.
   */
  public static class Builder {
      public String path;
      public String name;
      public Uri identifier;
      public long size;
      public byte[] bytes;

      public FileInfo build() {
          return new FileInfo(this.path, this.name, this.identifier, this.size, this.bytes);
      }

      public Builder() {
      }

      public Builder bytes(byte[] bytes) {
          this.bytes = bytes;
          return this;
      }

      public Builder name(String name) {
          this.name = name;
          return this;
      }

      public Builder path(String path) {
          this.path = path;
          return this;
      }

      public Builder size(long size) {
          this.size = size;
          return this;
      }

      public Builder identifier(Uri identifier) {
          this.identifier = identifier;
          return this;
      }
  }
}

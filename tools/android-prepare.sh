#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources.
#   usage: android-prepare.sh BASEDIR BUILDDIR EXTRA_R_PACKAGES PARCELIZE_JAR ANDROID_ALL_JAR
# Inputs written just before by maven-dependency-plugin:build-classpath:
#   BUILDDIR/aar-main.txt  ':'-separated .aar files of compile/provided scope
#   BUILDDIR/aar-all.txt   the same for test scope, i.e. all of them
# Steps:
#   1. unpack every AAR to BUILDDIR/aars/<group>.<artifact>-<version>/
#   2. extract classes.jar (+ libs/*.jar) of main AARs into BUILDDIR/classes and of
#      test-only AARs into BUILDDIR/test-classes: kotlinc, javac and surefire have those
#      folders on their class path already, so nothing else has to change
#   3. resources: AAR res/ rewritten where Debian's aapt2 (Android 10) can't read it
#      (<macro>), aapt2 compile of each, a stub "android" package for android: resources
#      newer than framework-res.apk (API 29), one aapt2 link (ids in src/main/stable-ids.txt
#      pinned) -> BUILDDIR/resources.ap_
#      and R.txt, then compact R.java (tools/RGen.java) for the app's package, EXTRA_R_PACKAGES
#      and each AAR package -> BUILDDIR/generated-sources/r, compiled into BUILDDIR/classes
#   4. BUILDDIR/test-classes/com/android/tools/test_config.properties for Robolectric
#   5. the Kotlin parcelize compiler plugin, relocated when kotlin-maven-plugin < 2.2 needs it
set -euo pipefail
BASE=$1 T=$2 EXTRA_PKGS=${3:-} PARCELIZE_JAR=${4:-} ANDROID_ALL=$5
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
TOOLS=$BASE/tools
JOBS=$(nproc 2>/dev/null || echo 2)
# ANDROID_PLAIN=1 (diagnostics only): no <macro> rewrite, no framework stub

command -v "$AAPT2" >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# classes of sources that have left the build must not stay behind: both class folders start empty
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/aars" "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools"
split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(split "$T/aar-main.txt")
mapfile -t ALL < <(split "$T/aar-all.txt")
# ~/.m2/repository/androidx/test/core/1.7.0/core-1.7.0.aar -> test.core-1.7.0
dirname_of() { local v a g; v=$(dirname "$1"); a=$(dirname "$v"); g=$(dirname "$a")
  echo "$(basename "$g").$(basename "$a")-$(basename "$v")"; }

# ---- 1+2: unpack AARs, extract their classes ---------------------------------------
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done
NAMES=(); : > "$T/aapt/unpack.txt"
for aar in "${ALL[@]}"; do
  name=$(dirname_of "$aar"); NAMES+=("$name")
  dest=$T/test-classes; [ -n "${IS_MAIN[$aar]:-}" ] && dest=$T/classes
  echo "$aar|$T/aars/$name|$dest" >> "$T/aapt/unpack.txt"
done
java "$TOOLS/AarUnpack.java" < "$T/aapt/unpack.txt"

# ---- 3: resources --------------------------------------------------------------------
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")
LIBS=(); RPKGS=()
for name in "${NAMES[@]}"; do
  d=$T/aars/$name
  # the pre-AndroidX support library (com.android.support) defines the same resources as
  # AndroidX with other values: its res is left out of the link, its R classes get AndroidX's
  case $name in support.*) ;; *) if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIBS+=("$name"); fi ;; esac
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then RPKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
# <macro> (aapt2 of API 31+) is expanded first
for l in "${LIBS[@]}"; do
  if [ -z "${ANDROID_PLAIN:-}" ] && [ ! -f "$T/aapt/$l.zip" ] && grep -rqs '<macro' "$T/aars/$l/res"/values*; then
    rm -rf "$T/aapt/res-$l"
    java "$TOOLS/AarRes.java" "$T/aars/$l/res" "$T/aapt/res-$l"
  fi
done
resdir_of() { if [ -d "$T/aapt/res-$1" ]; then echo "$T/aapt/res-$1"; else echo "$T/aars/$1/res"; fi; }
# compile each library's res once (kept until `mvn clean`), in parallel
for l in "${LIBS[@]}"; do [ -f "$T/aapt/$l.zip" ] || echo "$(resdir_of "$l")|$T/aapt/$l.zip"; done |
  xargs -r -P "$JOBS" -d '\n' -n1 sh -c 'r=${2%%|*}; z=${2#*|}; "$1" compile --dir "$r" -o "$z.tmp" && mv "$z.tmp" "$z"' _ "$AAPT2"
rm -f "$T/aapt/app.zip"
[ -d "$RES" ] && "$AAPT2" compile --dir "$RES" -o "$T/aapt/app.zip"

# stub "android" package: android: resources newer than Debian's framework-res (API 29)
# that the res folders use, with the ids of android.R in android-all
FW_ARGS=(-I "$FW")
X=$T/aapt/framework-extra
[ -s "$T/aapt/fw29.txt" ] || "$AAPT2" dump resources "$FW" > "$T/aapt/fw29.txt"
RES_DIRS=("$RES")
for l in "${LIBS[@]}"; do RES_DIRS+=("$(resdir_of "$l")"); done
rm -rf "$X"
java "$TOOLS/FrameworkStub.java" "$T/aapt/fw29.txt" "$ANDROID_ALL" "$X" "${RES_DIRS[@]}"
if [ -z "${ANDROID_PLAIN:-}" ] && grep -q '<public' "$X/res/values/public.xml"; then
  "$AAPT2" compile --dir "$X/res" -o "$X/res.zip"
  "$AAPT2" link -x -o "$X/framework-extra.apk" --manifest "$X/AndroidManifest.xml" "$X/res.zip"
  FW_ARGS+=(-I "$X/framework-extra.apk")
fi

# one link: libraries as overlays in dependency order, the app's res last (wins)
OVERLAYS=()
for l in "${LIBS[@]}"; do OVERLAYS+=(-R "$T/aapt/$l.zip"); done
[ -f "$T/aapt/app.zip" ] && OVERLAYS+=(-R "$T/aapt/app.zip")
ASSETS=()   # src/main/assets and the AARs' assets/ go into the apk too
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
for name in "${NAMES[@]}"; do [ -d "$T/aars/$name/assets" ] && ASSETS+=(-A "$T/aars/$name/assets"); done
# resource ids that the code writes as numbers keep their values (type ids included)
STABLE=()
[ -f "$BASE/src/main/stable-ids.txt" ] && STABLE=(--stable-ids "$BASE/src/main/stable-ids.txt")
"$AAPT2" link -o "$T/resources.ap_" "${FW_ARGS[@]}" --manifest "$MANIFEST" \
  --auto-add-overlay --no-version-vectors "${STABLE[@]}" \
  --output-text-symbols "$T/aapt/R.txt" "${ASSETS[@]}" "${OVERLAYS[@]}"

# every R class (app package, EXTRA_PKGS, each AAR package that has an R.txt) gets every
# symbol: AARs built with non-transitive R list only their own resources in R.txt, while
# code may use e.g. com.google.android.material.R.attr.colorPrimary (an appcompat attr)
FULL=$( (echo "$APP_PKG"; tr ':,' '\n\n' <<<"$EXTRA_PKGS"; printf '%s\n' "${RPKGS[@]}") | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"
java "$TOOLS/RGen.java" "$T/aapt/R.txt" "$T/generated-sources/r" "$FULL"
# compiled here, straight into target/classes: as plain classes on the class path they
# cost kotlinc/javac nothing, while as sources they would be fed to every annotation
# processor (Dagger/Hilt took 15 s more per build over 29 full R classes)
find "$T/generated-sources/r" -name R.java > "$T/aapt/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/aapt/r-sources.txt"
# javac inlines the (final) R constants: when the ids change, every class must be compiled
# again, so the compiler plugin's record of what is up to date goes
if ! cmp -s "$T/aapt/R.txt" "$T/aapt/R.txt.built"; then
  rm -rf "$T/maven-status/maven-compiler-plugin/compile"
  cp "$T/aapt/R.txt" "$T/aapt/R.txt.built"
fi

# ---- 4: Robolectric's build-system properties ----------------------------------------
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF

# ---- 5: parcelize compiler plugin -------------------------------------------------------
# kotlin-parcelize-compiler is built for kotlin-compiler-embeddable (shaded
# org.jetbrains.kotlin.com.intellij.*). kotlin-maven-plugin up to 2.1.x runs the unshaded
# kotlin-compiler, so the plugin gets relocated; from 2.2 on it runs the embeddable one
# and the jar is used as it is.
if [ -n "$PARCELIZE_JAR" ]; then
  mkdir -p "$T/kotlin-plugins"
  out=$T/kotlin-plugins/$(basename "$PARCELIZE_JAR")
  kv=$(basename "$(dirname "$PARCELIZE_JAR")")
  kmp=$(dirname "$(dirname "$(dirname "$PARCELIZE_JAR")")")/kotlin-maven-plugin/$kv/kotlin-maven-plugin-$kv.pom
  if [ ! "$out" -nt "$PARCELIZE_JAR" ]; then
    if grep -qs '<artifactId>kotlin-compiler-embeddable</artifactId>' "$kmp"; then
      cp "$PARCELIZE_JAR" "$out"
    else
      java "$TOOLS/Relocate.java" "$PARCELIZE_JAR" "$out"
    fi
  fi
fi
echo "android-prepare: ${#ALL[@]} AARs (${#LIBS[@]} with res), R classes for $FULL" | cut -c1-300

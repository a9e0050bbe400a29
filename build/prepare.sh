#!/usr/bin/env bash
# Does for Maven what Android's build would do: links the source files that build/sources/*.txt list
# into target/build-src, unpacks the classes of the AARs that Maven copied into target/aar, makes R.java
# and the resource package with Debian's aapt, and writes the file through which Robolectric finds them.
# Each step is skipped when its inputs have not changed, so that javac does not recompile every time.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
root=$PWD
t=${2:-$root/target}
mkdir -p "$t/classes" "$t/test-classes" "$t/empty-sourcepath" "$t/generated-sources/aapt" "$t/aar/main" "$t/aar/all"

newer() { # newer STAMP PATH...: true when STAMP is missing or a file under PATH is newer than it
  local stamp=$1; shift
  [ -f "$stamp" ] || return 0
  [ -n "$(find "$@" -newer "$stamp" -print -quit 2>/dev/null)" ]
}

# 1. The listed sources
rm -rf "$t/build-src"
mkdir -p "$t/build-src"
cat build/sources/*.txt | sed 's/#.*//; s/[[:space:]]*$//' | awk 'NF' | sort -u | while read -r f; do
  [ -f "src/main/java/$f" ] || { echo "build/sources: no such file src/main/java/$f" >&2; exit 1; }
  mkdir -p "$t/build-src/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$t/build-src/$f"
done

# 2. The AARs' classes (compile and runtime ones into target/classes, test-only ones into target/test-classes)
if newer "$t/aar/.unpacked" "$t/aar"; then
  rm -rf "$t/aar-res"
  mkdir -p "$t/aar-res"
  for aar in "$t"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dest=$t/test-classes
    [ -f "$t/aar/main/$name.aar" ] && dest=$t/classes
    work=$t/aar-x/$name
    rm -rf "$work"; mkdir -p "$work"
    unzip -q -o "$aar" -d "$work"
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ "$dest" = "$t/classes" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 > "$work/package"
      # support-compat (pulled in for arouter-api, which Jetifier would move to AndroidX) holds the same resources as
      # androidx core in older formats: its classes are used, its res is left out
      if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ] && [[ $name != support-compat-* ]]; then
        mkdir -p "$t/aar-res/$name"
        cp -r "$work/res" "$t/aar-res/$name/res"
        # aapt v1 does not take <id name="x"/> in values
        { grep -rl '<id ' "$t/aar-res/$name/res" || true; } | xargs -r sed -i 's/<id \(name="[^"]*"\)[^/]*\/>/<item type="id" \1\/>/g'
      fi
    fi
  done
  rm -f "$t/resources.ap_"
  touch "$t/aar/.unpacked"
fi

# 3. R.java and the resource package
if newer "$t/resources.ap_" src/main/AndroidManifest.xml src/main/res src/main/assets "$t/aar/.unpacked"; then
  args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res)
  for res in "$t"/aar-res/*/res; do if [ -d "$res" ]; then args+=(-S "$res"); fi; done
  packages=$(cat "$t"/aar-x/*/package 2>/dev/null | grep -v '^$' | sort -u | paste -sd: -)
  if [ -n "$packages" ]; then args+=(--extra-packages "$packages"); fi
  if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
  rm -rf "$t/generated-sources/aapt"; mkdir -p "$t/generated-sources/aapt"
  aapt "${args[@]}" -I "$framework" -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
fi

# 4. What Robolectric reads
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zaltatro.efile
EOF

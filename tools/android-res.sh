#!/usr/bin/env bash
# Makes the Android side of the build from the unpacked AARs (target/aar, target/test-aar):
# their classes go onto the class paths, their res/ and the app's res/ go through Debian's aapt,
# which writes the R classes and the resource package that Robolectric loads.
set -euo pipefail
target=$1
top=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$top/src/main/AndroidManifest.xml

# unpack each AAR once (again when another version of it comes in)
for dir in "$target/aar" "$target/test-aar"; do
  for file in "$dir"/*.aar; do
    [ -f "$file" ] || continue
    out=${file%.aar}
    sum=$(cksum < "$file")
    [ -f "$out/.source" ] && [ "$(cat "$out/.source")" = "$sum" ] && continue
    rm -rf "$out" "$target/aar-res/$(basename "$out")" "$target/aapt.stamp"
    unzip -qo "$file" -d "$out" && echo "$sum" > "$out/.source"
  done
done

# classes of the AARs: main ones beside the app's classes, test ones on the test class path only
extract() { # from-dir to-dir
  mkdir -p "$2"
  for aar in "$1"/*/; do
    [ -f "$aar/.extracted" ] && continue
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit code 11: the jar has no META-INF to leave out
      unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]
    done
    touch "$aar/.extracted"
  done
}
extract "$target/aar" "$target/classes"
[ -d "$target/test-aar" ] && extract "$target/test-aar" "$target/test-aar-classes"

# resources: each library's res/ is copied and rewritten so that aapt of Android 10 reads it
# (tools/aapt-compat.py says what it changes)
resdirs=(-S "$top/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  out=$target/aar-res/$name
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && cp -r "$aar/res/." "$out/"
    python3 "$top/tools/aapt-compat.py" res "$out"
  fi
  resdirs+=(-S "$out")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

gen=$target/generated-sources/r
stamp=$target/aapt.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$top/src/main/res" "$top/src/main/assets" "$manifest" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$gen" && mkdir -p "$gen"
  assets=()
  [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
  python3 "$top/tools/aapt-compat.py" r "$gen"
  touch "$stamp"
fi

# Robolectric finds the manifest and the resource package through this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=launcher.novel.launcher.app.v2
PROPS

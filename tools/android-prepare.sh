#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies that Maven copied to
# target/aar (main: compile scope, all: with test scope), puts their classes on the class paths and
# generates R (com.ixlefen.fanli, com.weizhong.base and each AAR's package) and target/resources.ap_
# with Debian's aapt.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
x=$target/aar/exploded
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

explode() { # aar, classes dir
  local aar=$1 out=$x/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    unzip -q -o "$aar" -d "$out"
  fi
  [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2" -x 'META-INF/*'
  for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; done
  return 0
}

res=() packages=()
for aar in "$target"/aar/main/*.aar; do
  explode "$aar" "$target/classes"
  out=$x/$(basename "$aar" .aar)
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar/all/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || explode "$aar" "$target/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}:com.weizhong.base")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

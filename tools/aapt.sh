#!/usr/bin/env bash
# Run by Maven in generate-sources with the build directory (target by default). Unpacks each AAR
# that Maven copied to <build dir>/aar: its classes go to <build dir>/classes, its res/ and its
# package go to aapt, which makes the R classes and the resource file that Robolectric reads
# through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=${1:-$top/target}
rm -rf "$out/aar-x"
mkdir -p "$out/aar-x" "$out/classes/com/android/tools" "$out/generated-sources/r"
res=(-S src/main/res -S stubs/res)
packages=com.veldavex.sdk
for aar in "$out"/aar/*.aar; do
  dir=$out/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=telrerix.money.cash
PROPS

#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources). Maven puts no AAR on a class path,
# so this unpacks the AARs that maven-dependency-plugin copied into target/aar, links every
# resource with aapt2 against Debian's framework-res.apk, writes R for the app and each library
# package, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar/x" "$t/res-flat" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/res-flat" "$t/generated-sources/r"

unpack() { # $1 aar, $2 folder its classes go to; prints the folder it was unpacked in
  local x="$t/aar/x/$(basename "$1" .aar)"
  mkdir -p "$x"
  unzip -qo "$1" -d "$x"
  for j in "$x/classes.jar" "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  echo "$x"
}

packages=()
flat=()
for aar in "$t"/aar/main/*.aar; do
  x=$(unpack "$aar" "$t/classes")
  has_res=false
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    aapt2 compile --dir "$x/res" -o "$t/res-flat/$(basename "$x").zip"
    flat+=(-R "$t/res-flat/$(basename "$x").zip")
    has_res=true
  fi
  if $has_res || [ -s "$x/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# AARs that only the tests use (androidx.test:monitor, which Robolectric brings).
for aar in "$t"/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" > /dev/null
done

aapt2 compile --dir src/main/res -o "$t/res-flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${flat[@]}" -R "$t/res-flat/app.zip" -o "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.quameza.housekeeper
PROPS

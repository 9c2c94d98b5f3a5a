#!/usr/bin/env bash
# Resources with Debian's aapt2: unpacks every AAR of target/aars (its classes into target/classes),
# compiles its res and src/main/res, links them against framework-res.apk into target/app.ap_,
# generates R for the app and each library package, keeps the ids of R$id.java stable, and writes
# Robolectric's test_config.properties.
set -euo pipefail
pkg=$1
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/res" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

links=() extra=()
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # framework-res.apk here is API 29: resources qualified for API 30 and up can't link against it
    rm -rf "$d"/res/*-v3[0-9]*
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$t/res/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$t/res/$n.zip"
    links+=(-R "$t/res/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# ids whose numbers the code was built with: each is declared and keeps its number
sed -n "s/.*public static int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p" \
  "$top/src/main/java/${pkg//.//}/R\$id.java" > "$t/r-ids.txt"
while read -r name num; do printf '%s:id/%s = 0x%08x\n' "$pkg" "$name" "$num"; done < "$t/r-ids.txt" > "$t/stable-ids.txt"
mkdir -p "$t/res-ids/values"
{ echo '<resources>'; while read -r name num; do echo "<item type=\"id\" name=\"$name\"/>"; done < "$t/r-ids.txt"; echo '</resources>'; } > "$t/res-ids/values/ids.xml"

rm -f "$t/res/app.zip" "$t/res/ids.zip"
aapt2 compile --dir "$t/res-ids" -o "$t/res/ids.zip"
aapt2 compile --dir "$top/src/main/res" -o "$t/res/app.zip"

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt2 link -I "$fw" --manifest "$top/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" -R "$t/res/ids.zip" -R "$t/res/app.zip" --stable-ids "$t/stable-ids.txt" \
  --java "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" "${assets[@]}" -o "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=$pkg
android_merged_assets=$top/src/main/assets
EOF

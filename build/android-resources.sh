#!/usr/bin/env bash
# Runs in Maven's generate-sources phase. Unpacks the AARs that Maven copied to target/aar, puts
# their classes on the class paths (test-only AARs on the test one), and links the app's resources
# with the libraries' by Debian's aapt (API 29 framework) into R.java and target/resources.ap_,
# which Robolectric reads. Each library package gets a small R whose classes extend the app's.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar/x GEN=target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar) d="$X/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  dest="$T/classes"; case $n in monitor|espresso-idling-resource) dest="$T/test-classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  case $n in appcompat|material|monitor|espresso-idling-resource) continue;; esac  # no resource of theirs is used
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  # aapt v1 knows API 29: leave out newer folders, attributes and forms it can't read.
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="lStar" format="float"/>#' \
    -e 's#<attr format="[^"]*" name="android:(translation[XYZ])"\s*/>#<attr name="android:\1"/>#' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -J "$GEN" --custom-package com.paperapp.lenscape -F "$T/resources.ap_"
R="$GEN/com/paperapp/lenscape/R.java"
sed -i -e 's/public static final class/public static class/' -e 's/ColorStateListItem_lStar/ColorStateListItem_android_lStar/' "$R"
kinds=$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends com.paperapp.lenscape.R.$k {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

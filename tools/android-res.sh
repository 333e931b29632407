#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res for aapt) and builds the resource
# table and R classes with Debian's aapt. R classes already in the module's sources are kept, not
# generated again; ASSETS_DIR, if it exists, is packed in the table for Robolectric to read.
# Usage: android-res.sh AAR_PATHS MANIFEST RES_DIR OUT_DIR SRC_DIR ASSETS_DIR
set -euo pipefail
aars=$1 manifest=$2 res=$3 out=$4 src=$5 assets=$6
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
args=() packages=()
IFS=: read -ra list <<< "$aars"
for aar in "${list[@]}"; do
  if [ -z "$aar" ]; then continue; fi
  name=$(basename "$aar" .aar); dir=$out/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      # old aapt: no <id name/> shorthand, no API 30+ attributes (layouts for API 30+ stay: Glance
      # picks them on the SDK that Robolectric runs)
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' ! -name 'layout-v3*' -exec rm -rf {} +
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"[^>]*\/>/d' {} +
    fi
  fi
  if [ -d "$dir/res" ]; then
    args+=(-S "$dir/res")
    packages+=("$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
pack=()
[ -d "$assets" ] && pack=(-A "$assets")
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${args[@]}" "${pack[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" "${extra[@]}"
# the R classes that the sources hold stay the only ones
(cd "$out/generated-sources/r" && find . -name R.java) | while read -r r; do
  if [ -f "$src/$r" ]; then rm "$out/generated-sources/r/$r"; fi
done

#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar, puts their classes in target/classes (test AARs in target/test-classes), and lets
# Debian's aapt make com.mesi.paperflight.R, each AAR's own R, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
app=002_paperflight/src/main
cd target
rm -rf aar-res generated-sources/aapt
mkdir -p aar-res generated-sources/aapt classes test-classes
for scope in main test; do
  classes=classes
  [ "$scope" = test ] && classes=test-classes
  for aar in aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$classes"
  done
done
rm -rf aar

# aapt 1 rejects <id name=".."/>, and framework-res.apk (API 29) has no android:lStar.
find aar-res -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +

resources=()
packages=()
for dir in aar-res/*; do
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M "../$app/AndroidManifest.xml" -S "../$app/res" "${resources[@]}" \
  -A "../$app/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/aapt -F resources.ap_

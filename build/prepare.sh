#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), links the app's and the AARs' resources
# with Debian's aapt (R classes and target/resources.ap_), writes Robolectric's test_config.properties
# and stages the sources to compile (src/main/java and stubs/, less the pom's exclude list).
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/aar $T/test-classes/com/android/tools
python3 build/prepare_res.py "$T"

pkgs=()
res_args=(-S src/main/res)
for dir in $T/aar/*/; do
  if [ -d "$dir/res-fixed" ]; then
    res_args+=(-S "$dir/res-fixed")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.privotra.photoeditor com.privotra.ads | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.privotra.photoeditor.remover
PROPS

python3 build/stage_sources.py "$T"

#!/usr/bin/env bash
# Android build steps that Maven lacks, called by the Maven build with the target directory:
# 1. unpacks each AAR that Maven copied to target/aars and puts its classes in the output
#    directory, which is on the compile and test class paths;
# 2. links the app's resources with the AARs' resources, using Debian's aapt against Debian's
#    framework-res: R for the app and for every library package, and the resource package
#    (resources.ap_) that Robolectric loads.
set -euo pipefail
target=$(cd "$1" && pwd)
cd "$(dirname "$0")/.."
args=(-S src/main/res)
packages=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets"
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    if [ -d "$aar/res" ]; then
        # this aapt reads ids only in the <item type="id"> form
        find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        args+=(-S "$aar/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${args[@]}" -A "$target/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

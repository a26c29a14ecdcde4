#!/bin/bash
# Run by Maven: unpacks the AARs' classes and links their resources with the app's through aapt.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar generated-sources/r
res=(-S ../src/main/res)
packages=
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M ../src/main/AndroidManifest.xml \
    "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_

#!/usr/bin/env bash
# Opens the AARs that copy-dependencies left in $1: each classes.jar goes where the compiler and
# the tests see it, each res/ joins the app's resources. Then Debian's aapt makes R for the app and
# for the library packages that need one, and packs the resources that Robolectric loads.
set -euo pipefail
aars=$1 target=$2
mkdir -p "$target/classes" "$target/generated-sources/r"
res=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:com.android.databinding.library:de.hdodenhof.circleimageview \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

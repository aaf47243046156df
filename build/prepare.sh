#!/usr/bin/env bash
# Lays out what the compilers and Robolectric read, under target/:
#  src/        the files named in build/sources/*.txt (paths under src/main/java: a file, or a
#              folder taken whole) and every stand-in under stubs/<sdk>/
#  classes/    the classes of each AAR that maven-dependency-plugin copied into aars/
#  generated-sources/r/  R.java for the app and each package that uses R, made by aapt
#  app.ap_     the linked resource table, which Robolectric loads through test_config.properties
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
java_root=$top/src/main/java

rm -rf "$t/src" && mkdir -p "$t/src" "$t/classes" "$t/test-classes/com/android/tools"
cd "$java_root"
cat "$top"/build/sources/*.txt 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | { grep -v '^$' || true; } | sort -u |
while read -r entry; do
    if [ -e "$entry" ]; then
        cp -r --parents "$entry" "$t/src/"
    else
        echo "prepare.sh: no such source: $entry" >&2
        exit 1
    fi
done
for sdk in "$top"/stubs/*/; do
    [ -d "$sdk" ] && cp -r "$sdk". "$t/src/"
done

# Each AAR that maven-dependency-plugin copied to aars/ is unpacked once into aar/<name>/, and its
# classes go to classes/.
mkdir -p "$t/aar"
for a in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
        unzip -qqo "$a" -d "$d"
        rm -rf "$d/jni"
        # aapt of this version reads ids only as <item type="id">.
        # and an id named before the view that declares it only as @+id.
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|="@id/|="@+id/|g' {} + 2>/dev/null || true
        find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && [[ "$d" != *activity-1.7.2 ]] && unzip -qqo "$jar" -d "$t/classes"
        done
    fi
done
# androidx.activity stays at 1.3.1 (newer ones need androidx.core resources that Debian's aapt can't
# link); the photo picker's contracts come from 1.7.2: its ActivityResultContracts (1.3.1's and
# PickVisualMedia) and PickVisualMediaRequest, in place of 1.3.1's ActivityResultContracts.
p=$t/aar/androidx.activity.activity-1.7.2
if [ -f "$p/classes.jar" ] && [ ! -f "$p/picker.jar" ]; then
    rm -rf "$p/res" "$p/R.txt" "$p/x" && mkdir "$p/x"
    unzip -qqo "$p/classes.jar" 'androidx/activity/result/contract/ActivityResultContracts*' \
        'androidx/activity/result/PickVisualMediaRequest*' 'META-INF/*.kotlin_module' -d "$p/x"
    (cd "$p/x" && zip -qr ../picker.jar . && cp -r . "$t/classes/")
    zip -qd "$t/aar/androidx.activity.activity-1.3.1/classes.jar" 'androidx/activity/result/contract/ActivityResultContracts*' || [ $? -eq 12 ]
    rm -rf "$p/classes.jar" "$p/x"
fi

# Packages that need an R: those the code imports R from, those whose files use R unqualified,
# and each library that has resources.
pkgs=$( {
    grep -rhoE '^import [A-Za-z0-9_.]+\.R;?$' "$t/src" | sed -e 's/^import //' -e 's/\.R;*$//'
    grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' "$t/src" --include=*.kt --include=*.java |
        xargs -r grep -LE '^import [A-Za-z0-9_.]+\.R;?$' | xargs -r grep -hm1 -E '^package ' |
        sed -e 's/^package //' -e 's/[; ].*//'
    for lib in "$t"/aar/*/; do
        if [ -s "$lib/R.txt" ]; then
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1
        fi
    done
} | sort -u | { grep -vx com.solvotec.palpal || true; } | paste -sd: -)

res_args=(-S "$top/src/main/res")
for lib in "$t"/aar/*/; do
    [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
done
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
    $( [ -d "$top/src/main/assets" ] && echo -A "$top/src/main/assets" ) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$pkgs" \
    -F "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.solvotec.palpal
EOF

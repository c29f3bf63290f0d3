#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. target/app-src: src/main/java as symlinks, less the checked-in R.java files (the R classes come from the link below);
#  2. the AARs copied to target/aar: classes into target/classes (test AARs into target/test-classes);
#  3. one aapt2 link of the app's res over every AAR's res against Debian's framework-res.apk:
#     target/resources.ap_ (with assets), R.java of the app's three packages and each library's R;
#  4. com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP=com.veldevel.net.rhettch.decompress

rm -rf $T/app-src && mkdir -p $T/app-src
cp -rs "$PWD/src/main/java/." $T/app-src/
find $T/app-src -name R.java -delete

mkdir -p $T/classes $T/test-classes $T/aar-x $T/res-flat
LIBS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  dest=$T/classes
  case $name in androidx.test.*|androidx.test.espresso.*) dest=$T/test-classes;; esac
  if [ ! -f $x/.done-kt ] || [ ! -f $dest/.aar-$name ]; then
    rm -rf $x && mkdir -p $x && unzip -q -o "$aar" -d $x
    for jar in $x/classes.jar $x/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d $dest >/dev/null 2>&1 || [ $? = 11 ]
        # Kotlin finds a library's top-level functions (the -ktx extensions) through its .kotlin_module.
        unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d $dest >/dev/null 2>&1 || [ $? = 11 ]; fi
    done
    if [ -d $x/res ] && [ -n "$(ls -A $x/res)" ]; then
      aapt2 compile --dir $x/res -o $T/res-flat/$name.zip
    fi
    touch $x/.done-kt $dest/.aar-$name
  fi
  [ -f $T/res-flat/$name.zip ] && LIBS+=(-R $T/res-flat/$name.zip)
done

rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
GEN=$T/generated-sources/r
rm -rf $GEN && mkdir -p $GEN
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${LIBS[@]}" -R $T/res-flat/app.zip "${ASSETS[@]}" \
  --java $GEN --output-text-symbols $T/R.txt --no-version-vectors --min-sdk-version 21
# Robolectric opens an asset whose name is not ASCII (示例文件.zip) only when the APK flags the name as
# UTF-8, which aapt2 doesn't: set the flag (bit 11) in each such entry's central and local header.
python3 - $T/resources.ap_ <<'PY'
import struct, sys
b = bytearray(open(sys.argv[1], 'rb').read()); i = b.find(b'PK\x01\x02')
while i >= 0:
    n, = struct.unpack_from('<H', b, i + 28)
    if any(c > 127 for c in b[i + 46:i + 46 + n]):
        off, = struct.unpack_from('<I', b, i + 42)
        for at in (i + 8, off + 6): struct.pack_into('<H', b, at, struct.unpack_from('<H', b, at)[0] | 0x800)
    i = b.find(b'PK\x01\x02', i + 46)
open(sys.argv[1], 'wb').write(b)
PY

# The app reads the same table under three package names.
for pkg in $APP.base_lib $APP.weight_lib; do
  dir=$GEN/${pkg//.//}; mkdir -p $dir
  sed "s/^package $APP;/package $pkg;/" $GEN/${APP//.//}/R.java > $dir/R.java
done

# Each library's R: its own symbols (from the R.txt in its AAR) with the linked ids.
for x in $T/aar-x/*/; do
  [ -f $x/R.txt ] && [ -s $x/R.txt ] && [ -f $x/AndroidManifest.xml ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP" ] || continue
  dir=$GEN/${pkg//.//}; mkdir -p $dir
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); ids[key] = v } else ids[key] = $4; next }
    { key = $2 " " $3; if (!(key in ids)) next; types[$2] = 1; lines[$2] = lines[$2] "    public static " $1 " " $3 " = " (($1 == "int[]") ? "new int[] " ids[key] : ids[key]) ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in types) print "  public static final class " t " {\n" lines[t] "  }"; print "}" }
  ' $T/R.txt $x/R.txt > $dir/R.java
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
EOF

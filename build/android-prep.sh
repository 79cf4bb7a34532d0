#!/usr/bin/env bash
# Prepares what Maven cannot do by itself (run at generate-sources):
#  1. copies src/main/java and stubs/ into SRC, less the files on README.md's left-out list,
#     so that kotlinc and javac compile the same set;
#  2. unpacks the AARs that maven-dependency-plugin copied, their classes.jar into CLASSES
#     (test AARs into TEST_CLASSES);
#  3. makes the AARs' res readable for Debian's aapt v1 (aapt-patch.py) and runs aapt once
#     over the app's res and theirs: R.java for the app and the libraries -> RGEN,
#     the resource apk that Robolectric reads -> OUT/resources.ap_
# Usage: android-prep.sh BASEDIR OUT RGEN FRAMEWORK_RES SRC CLASSES TEST_CLASSES
set -euo pipefail
BASE=$1 OUT=$2 RGEN=$3 FRAMEWORK_RES=$4 SRC=$5 CLASSES=$6 TEST_CLASSES=$7
HERE=$(cd "$(dirname "$0")" && pwd)

command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES not found (apt-get install android-framework-res)" >&2; exit 1; }

# 1. sources
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$SRC/"; fi
sed -n '/<!-- left-out list/,/<!-- end of left-out list/s/^- `\([^`]*\)`.*/\1/p' "$BASE/README.md" | (cd "$SRC" && xargs -r rm -f --)

# 2. AARs (unpacked again only when the set of AARs changes)
mkdir -p "$CLASSES" "$TEST_CLASSES"
stamp="$OUT/aar/.stamp"
list=$(ls "$OUT/aars" "$OUT/aars-test")
unpack() {
  local aar=$1 merge=$2 dir j
  dir="$OUT/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$merge"
  done
  rm -f "$merge/META-INF/MANIFEST.MF"
  return 0
}
shopt -s nullglob
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ] || [ ! -d "$CLASSES/androidx/core" ]; then
  rm -rf "$OUT/aar"; mkdir -p "$OUT/aar"
  for a in "$OUT"/aars/*.aar; do unpack "$a" "$CLASSES"; done
  for a in "$OUT"/aars-test/*.aar; do unpack "$a" "$TEST_CLASSES"; done
  dirs=(); for d in "$OUT"/aar/*/res; do dirs+=("$d"); done
  python3 "$HERE/aapt-patch.py" res "${dirs[@]}" >/dev/null
  echo "$list" > "$stamp"
fi

# 3. aapt: R for the app and for the libraries whose code reads R (non-empty R.txt)
res_args=(); pkgs=()
for a in "$OUT"/aars/*.aar; do
  dir="$OUT/aar/$(basename "$a" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# aapt v1 has no navigation resource type: each graph res/navigation/NAME.xml goes in as
# xml/navigation_NAME, and R.navigation.NAME is a value that refers to it (getXml follows it)
APPRES="$OUT/app-res"; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml" "$APPRES/values"
  { echo '<resources>'
    for f in "$APPRES"/navigation/*.xml; do
      n=$(basename "$f" .xml); mv "$f" "$APPRES/xml/navigation_$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>"
    done
    echo '</resources>'; } > "$APPRES/values/navigation_graphs.xml"
  rm -rf "$APPRES/navigation"
fi
rm -rf "$RGEN"; mkdir -p "$RGEN"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${res_args[@]}" -I "$FRAMEWORK_RES" -J "$RGEN" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F "$OUT/resources.ap_"
python3 "$HERE/aapt-patch.py" r "$RGEN"
find "$RGEN" -name R.java -print0 | xargs -0 perl -0777 -i -pe 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'
echo "android-prep: $(ls "$OUT"/aars | wc -l) AARs, R for ${#pkgs[@]} library packages + app"

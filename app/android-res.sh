#!/usr/bin/env bash
# Usage: android-res.sh "<source folders left out>" "<own packages that get R from aapt>"
# 1. Copies src/main/java, less the folders left out, to target/main-src (what the compilers read).
# 2. aapt 1 compiles src/main/res, the AARs' res (unpacked by ../libs) and src/main/assets into the
#    resources apk that Robolectric loads, and writes R for the app and each AAR's package. The
#    committed R.java files keep their ids: res/values/public.xml pins them.
# 3. Tells Robolectric where the manifest and the apk are.
set -euo pipefail
cd "$(dirname "$0")"
top=$(cd .. && pwd)
target=$(pwd)/target
rm -rf "$target/main-src" "$target/generated-sources/r"
mkdir -p "$target/main-src" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
excludes=()
for p in $1; do excludes+=("--exclude=./$p"); done
(cd "$top/src/main/java" && tar cf - "${excludes[@]}" .) | tar xf - -C "$target/main-src"

res_args=(-S "$top/src/main/res")
packages=($2)
for d in "$top"/libs/target/aar/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # an AAR whose R.txt lists resources reads them through its own R class
  if [ -s "$d/R.txt" ]; then packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"

# Puts android:lStar (0x01010647), which aapt 1 could not see, back into each styleable that has it.
while read -r styleable; do
  [ -n "$styleable" ] || continue
  find "$target/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e '
    my $s = "'"$styleable"'";
    if (/public static final int\[\] \Q$s\E\s*=\s*\{\s*([^}]*)\}/) {
      my @ids = map { hex } grep { /\S/ } split /\s*,\s*/, $1 =~ s/\s+//gr;
      my $p = grep { $_ < 0x01010647 } @ids;
      splice @ids, $p, 0, 0x01010647;
      my $list = join(", ", map { sprintf "0x%08x", $_ } @ids);
      s/(public static final int\[\] \Q$s\E\s*=\s*\{)[^}]*\}/$1\n            $list\n        }/;
      s/(public static final int \Q$s\E_\w+\s*=\s*)(\d+);/$1 . ($2 >= $p ? $2 + 1 : $2) . ";"/ge;
      s/(public static final int \Q$s\E_\w+\s*=\s*\d+;)/$1\n        public static final int ${s}_android_lStar = $p;/;
    }'
done < "$top/libs/target/api30-styleables.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.zaltabex.moduledev
PROPS

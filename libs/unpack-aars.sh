#!/usr/bin/env bash
# Unpacks every AAR in target/aars: its classes into target/classes (so this module's jar carries
# them), the rest into target/aar/<name>/ for aapt. aapt 1 rejects some modern values XML, so the
# unpacked copies are rewritten into the form it reads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar api30-styleables.txt && mkdir -p aar classes && touch api30-styleables.txt
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" -d "aar/$n"
  for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d classes
  done
  rm -rf classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA classes/META-INF/versions classes/module-info.class
  if [ -d "aar/$n/res" ]; then
    find "aar/$n/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s{(<declare-styleable\b.*?</declare-styleable>)}{(my $s=$1) =~ s{(<attr\b[^>]*>)}{my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; $a}ge; $s}gse;
      # aapt 1 knows no android:lStar (API 31): it is dropped here and put back into R by ../app.
      while (/<declare-styleable\s+name="([^"]+)"((?:(?!<\/declare-styleable>).)*?)name="android:lStar"/gs) {
        open(my $f, ">>", "api30-styleables.txt"); print $f "$1\n"; close($f);
      }
      s/\s*<attr\s+name="android:lStar"\s*\/>//g;'
  fi
done

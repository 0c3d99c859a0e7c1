#!/bin/sh
# Called by pom.xml before compiling. Unpacks the AARs that Maven copied to target/aars (their
# classes into target/classes, which puts them on the compile and the test class path), then makes
# R and the resource package target/app.ap_ with Debian's aapt.
set -e
t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=
pkgs=
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename $a .aar)
    rm -rf $d
    unzip -qo $a -d $d
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $t/classes; fi
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    if [ -s $d/R.txt ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res $res --extra-packages ${pkgs#:} -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_

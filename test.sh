#!/bin/sh
set -e
m=~/.m2/repository
v=14-robolectric-10818077
mvn -q test-compile
awk '/class/ { t = $5 } /int/ { n = $4; if (t == "style") gsub(/_/, ".", n); printf "com.teltetec:%s/%s = 0x%x\n", t, n, $6 }' \
    src/main/java/com/teltetec/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt \
    -I $m/org/robolectric/android-all/$v/android-all-$v.jar target/res.zip
cd target/test-classes
jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn -q surefire:test

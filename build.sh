#!/bin/sh
# Builds the resource table into target/app.apk, each resource at the id that R.java gives it, and checks it.
set -e
mvn -q dependency:get -Dartifact=org.robolectric:android-all:14-robolectric-10818077
jar=~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
rm -rf target && mkdir -p target/classes
javac -d target/classes src/main/java/com/pritavo/books21568/R.java
awk '/class [a-z]+ /{t=$5} /static int/{sub(";","");printf "com.pritavo.books21568:%s/%s = 0x%x\n",t,$4,$6}' \
  src/main/java/com/pritavo/books21568/R.java | sort >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk | awk '$1=="resource"{print "com.pritavo.books21568:" $3 " = " $2}' | sort >target/dump.txt
diff target/ids.txt target/dump.txt
echo "$(wc -l <target/ids.txt) passed, 0 failed"

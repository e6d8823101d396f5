set -e
mvn -q dependency:copy-dependencies
cd target
npm i -s --prefix . @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p aar gen classes/com/android/tools
cp=classes$(printf :%s dependency/*.jar)
for a in dependency/*.aar; do
  d=aar/${a#*/}; unzip -qo $a -d $d; cp=$cp:$d/classes.jar
  [ -d $d/res ] && res+=" -S $d/res"
  pk+=:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
sed -i 's/<id name/<item type="id" name/' aar/*/res/values/values.xml
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets -S $C/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --custom-package com.getcapacitor.android --extra-packages ${pk#:}
javac -cp $cp -d classes $(find ../src/*/java $C/java gen -name '*.java')
printf "android_merged_manifest=../src/main/AndroidManifest.xml\nandroid_resource_apk=app.ap_\n" > classes/com/android/tools/test_config.properties
java -Drobolectric.conscryptMode=OFF -cp $cp org.junit.runner.JUnitCore com.veldebex.guandao.MainActivityTest

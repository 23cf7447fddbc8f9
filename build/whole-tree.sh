#!/usr/bin/env bash
# Compiles the whole tree, excluded files included, and lists what is still missing:
# the Kotlin errors (kotlinc over every .kt file), then the Java errors (javac over every .java file
# against the build's classes), per file, and the total. Exits 0; the logs stay in target/.
set -uo pipefail
cd "$(dirname "$0")/.."
T=target
mvn -q -B compile >/dev/null 2>&1 || echo "note: the build itself does not compile now"
mvn -q -B dependency:build-classpath -Dmdep.outputFile=$T/classpath.txt >/dev/null
mvn -B compile -Dexcluded.sources=none > $T/whole-kotlin.log 2>&1
grep -E '^\[ERROR\] file:.*\.kt:' $T/whole-kotlin.log | sed 's#.*/staged/##' > $T/whole-kotlin-errors.txt
EXCLUDED_SOURCES=none python3 build/stage_sources.py $T whole-src >/dev/null
rm -rf $T/whole-classes && mkdir -p $T/whole-classes
find $T/whole-src -name '*.java' > $T/whole-files.txt
javac -d $T/whole-classes -cp "$T/classes:$(cat $T/classpath.txt)" -proc:none -nowarn -Xmaxerrs 1000000 \
  -encoding UTF-8 @$T/whole-files.txt > $T/whole-javac.log 2>&1
grep -E '^target/whole-src/.*\.java:[0-9]+: error:' $T/whole-javac.log | sed 's#^target/whole-src/##' > $T/whole-java-errors.txt
echo "== errors per file (Kotlin, then Java) =="
cut -d: -f1 $T/whole-kotlin-errors.txt $T/whole-java-errors.txt | sort | uniq -c | sort -rn
k=$(wc -l < $T/whole-kotlin-errors.txt); j=$(wc -l < $T/whole-java-errors.txt)
echo "Kotlin errors: $k"
echo "Java errors: $j"
echo "Whole-tree errors: $((k + j))"

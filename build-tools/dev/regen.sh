#!/usr/bin/env bash
# Developers' tool (not part of the build): regenerates the resources the code references (layouts
# still marked as generated, values/gen_*.xml, placeholder images), the manifest, runs aapt, and finds
# the files that compile (prune.py); with --write it rewrites the pom's excludes and README's list.
# Last, checklayouts.py reports what no layout matches in the code (generated ones must be clean).
# Run after `mvn -B compile` has unpacked the AARs once.  usage: bash build-tools/dev/regen.sh [--write]
set -e
cd "$(dirname "$0")/../.."
here=build-tools/dev
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/dev-cp.txt -Dmdep.excludeTypes=aar >/dev/null
mkdir -p target/dev-bk && cat > target/dev-bk/pom.xml <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencies><dependency><groupId>com.jakewharton</groupId><artifactId>butterknife-compiler</artifactId><version>10.2.3</version></dependency></dependencies></project>
POM
(cd target/dev-bk && mvn -B -q dependency:build-classpath -Dmdep.outputFile=../dev-bkcp.txt >/dev/null)
grep -l 'generated from the views the code looks up' src/main/res/layout/*.xml 2>/dev/null | xargs -r rm -f
python3 $here/genres.py . >/dev/null
bash build-tools/android-resources.sh 2>&1 | tail -3
python3 $here/prune.py . $1 | tail -1
python3 $here/genmanifest.py . >/dev/null
[ "$1" = "--write" ] && python3 $here/readme_excludes.py . || true
python3 $here/checklayouts.py . | tail -4

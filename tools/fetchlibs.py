#!/usr/bin/env python3
"""Download every artifact of a flat.tsv through Maven (non-transitive) and turn each AAR into
plain jars (classes.jar + libs/*.jar).  Reports jars with no classes (KMP roots) and which
-android / -jvm variants exist for them.
usage: fetchlibs.py flat.tsv outdir"""
import os, re, subprocess, sys, tempfile, zipfile, shutil
flat, out = sys.argv[1], sys.argv[2]
DROP = re.compile(r'^(org\.jetbrains\.compose\.(?!components).*|org\.jetbrains\.androidx\..*|org\.jetbrains\.skiko|jmock|junit|org\.hamcrest)$')
rows = [l.rstrip('\n').split('\t') for l in open(flat) if l.strip()]
keep = [(g, a, v, k) for g, a, v, k in rows if not DROP.match(g) and k in ('jar', 'aar', 'bundle')]
d = tempfile.mkdtemp()
deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{'aar' if k == 'aar' else 'jar'}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g, a, v, k in keep)
open(f"{d}/pom.xml", 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>f</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
raw = os.path.join(out, 'raw'); os.makedirs(raw, exist_ok=True)
r = subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies', f'-DoutputDirectory={os.path.abspath(raw)}', '-Dmdep.useRepositoryLayout=false'], cwd=d, capture_output=True, text=True)
if r.returncode: print(r.stdout[-3000:], r.stderr[-2000:]); sys.exit(1)
jars = os.path.join(out, 'jars'); os.makedirs(jars, exist_ok=True)
empty = []
for g, a, v, k in keep:
    src = os.path.join(raw, f"{a}-{v}.{'aar' if k == 'aar' else 'jar'}")
    if not os.path.exists(src): print('not downloaded:', g, a, v); continue
    base = f"{g}__{a}-{v}"
    if k == 'aar':
        z = zipfile.ZipFile(src); n = 0
        for e in z.namelist():
            if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                tgt = os.path.join(jars, base + ('' if e == 'classes.jar' else '__' + os.path.basename(e)[:-4]) + '.jar')
                with z.open(e) as s, open(tgt, 'wb') as t: shutil.copyfileobj(s, t)
                n += sum(1 for x in zipfile.ZipFile(tgt).namelist() if x.endswith('.class'))
        if n == 0: empty.append((g, a, v, k))
    else:
        tgt = os.path.join(jars, base + '.jar'); shutil.copy(src, tgt)
        if not any(x.endswith('.class') for x in zipfile.ZipFile(tgt).namelist()): empty.append((g, a, v, k)); os.remove(tgt)
print(f"{len(keep)} artifacts, {len(os.listdir(jars))} jars; no classes in {len(empty)}:")
for e in empty: print('  EMPTY', ':'.join(e))

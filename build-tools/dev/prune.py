#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles: compiles everything, drops the
files javac reports errors in, repeats. Writes the excludes into pom.xml between the markers.
usage: prune.py <repo> [--keep-excluded]  (run after genres.py and build-tools/android-resources.sh)"""
import os, re, subprocess, sys, shutil, time
repo = os.path.abspath(sys.argv[1])
T = os.path.join(repo, 'target', 'prune')
cp = open(os.path.join(repo, 'target', 'dev-cp.txt')).read().strip() + ':' + os.path.join(repo, 'target', 'aar-classes')
bkcp = open(os.path.join(repo, 'target', 'dev-bkcp.txt')).read().strip()
lombok = [p for p in cp.split(':') if 'lombok' in p][0]
src = os.path.join(repo, 'src/main/java')
stubs = os.path.join(repo, 'stubs/src')
rdir = os.path.join(repo, 'target/generated-sources/r')

def javas(root):
    out = []
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                out.append(os.path.join(d, f))
    return sorted(out)

all_src = javas(src)
stub_files = javas(stubs)
r_files = javas(rdir)
cand = set(all_src)
if os.environ.get('ONLY'):
    pats = os.environ['ONLY'].split(',')
    cand = set(f for f in cand if any(p in f for p in pats))
forced_out = set()
if os.environ.get('EXCLUDE'):
    for line in open(os.environ['EXCLUDE']):
        line = line.strip()
        if line:
            forced_out.add(os.path.join(src, line))
# committed ButterKnife 8 bindings (generic X_ViewBinding<T extends X>) don't fit the bindings that
# ButterKnife 10 generates for their base classes: the generated copy of the class is built instead
generic = set(f for f in all_src if f.endswith('_ViewBinding.java') and '_ViewBinding<T extends' in open(f, encoding='utf-8', errors='replace').read())
forced_out |= generic
cand -= forced_out

err_re = re.compile(r'^(/[^:]+\.java):\d+: error:', re.M)

def run(args, log):
    with open(log, 'w') as fh:
        p = subprocess.run(args, stdout=fh, stderr=subprocess.STDOUT)
    return p.returncode, open(log, errors='replace').read()

def bk_pass(files):
    g = os.path.join(T, 'bk')
    shutil.rmtree(g, ignore_errors=True)
    os.makedirs(g)
    ins = [f for f in files if not f.endswith('_ViewBinding.java')]
    argf = os.path.join(T, 'bk.args')
    open(argf, 'w').write('\n'.join(ins + stub_files + r_files))
    run(['javac', '-J--add-exports=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED', '-J--add-exports=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED', '-J--add-exports=jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED', '-proc:only', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
         '-processorpath', bkcp, '-processor', 'butterknife.compiler.ButterKnifeProcessor',
         '-cp', cp, '-s', g, '-d', os.path.join(T, 'bkout'), '-Xmaxerrs', '100000', '@' + argf], os.path.join(T, 'bk.log'))
    gen = []
    for f in javas(g):
        rel = os.path.relpath(f, g)
        if not os.path.exists(os.path.join(src, rel)) or os.path.join(src, rel) in generic:
            gen.append(f)
    return gen

os.makedirs(T, exist_ok=True)
rnd = 0
while True:
    rnd += 1
    t0 = time.time()
    files = sorted(cand)
    gen = bk_pass(files)
    # drop committed bindings whose target class is out
    argf = os.path.join(T, 'c.args')
    open(argf, 'w').write('\n'.join(files + gen + stub_files + r_files))
    out = os.path.join(T, 'out')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    rc, log = run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-processorpath', lombok,
                   '-cp', cp, '-d', out, '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '@' + argf],
                  os.path.join(T, 'round%d.log' % rnd))
    bad = set(err_re.findall(log))
    bad_src = set(b for b in bad if b.startswith(src))
    bad_other = set(b for b in bad if not b.startswith(src))
    # a generated binding failing means its target class fails
    for b in bad_other:
        if b.startswith(os.path.join(T, 'bk')):
            rel = os.path.relpath(b, os.path.join(T, 'bk')).replace('_ViewBinding.java', '.java')
            bad_src.add(os.path.join(src, rel))
    # committed bindings go with their class, and the class with its binding
    for b in list(bad_src):
        if b.endswith('_ViewBinding.java') and b not in generic:
            bad_src.add(os.path.join(os.path.dirname(b), os.path.basename(b)[:-len('_ViewBinding.java')].split('$')[0] + '.java'))
        else:
            vb = b[:-5] + '_ViewBinding.java'
            if os.path.exists(vb):
                bad_src.add(vb)
    print('round %d: %d files, %d with errors (%d outside src), %.0fs' % (rnd, len(files), len(bad_src & cand), len(bad_other), time.time() - t0), flush=True)
    if bad_other - set(f for f in bad_other if f.startswith(os.path.join(T, 'bk'))):
        print('errors outside src:', sorted(bad_other)[:20])
    if not (bad_src & cand):
        break
    cand -= bad_src
# committed bindings of classes that are out stay out too
def owner(binding):
    base = binding[:-len('_ViewBinding.java')]
    d, n = os.path.split(base)
    return os.path.join(d, n.split('$')[0] + '.java')
for f in list(cand):
    if f.endswith('_ViewBinding.java') and owner(f) not in cand:
        cand.discard(f)
excluded = sorted(os.path.relpath(f, src) for f in set(all_src) - cand)
open(os.path.join(T, 'excluded.txt'), 'w').write('\n'.join(excluded) + '\n')
print('in build: %d of %d; excluded %d' % (len(cand), len(all_src), len(excluded)))
if '--write' in sys.argv:
    pom = os.path.join(repo, 'pom.xml')
    s = open(pom).read()
    a = s.index('<!-- EXCLUDES-BEGIN -->') + len('<!-- EXCLUDES-BEGIN -->')
    b = s.index('            <!-- EXCLUDES-END -->')
    body = ''.join('\n            <exclude>%s</exclude>' % e for e in excluded) + '\n'
    s = s[:a] + body + s[b:]
    open(pom, 'w').write(s)

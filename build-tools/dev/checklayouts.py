#!/usr/bin/env python3
"""Developers' tool (not part of the build): checks every layout in src/main/res/layout against the
code that inflates or binds it.  usage: checklayouts.py <repo> [layout ...]
For each layout it finds, from src/main/java, stubs/src and the ButterKnife bindings (committed, and
the generated ones in target/generated-sources/butterknife after a build), the classes that show it
(setContentView, inflate, adapter layouts, dialogs, popups, bindings) and reports:
  missing   an id those classes (or their base classes) look up that the layout lacks
  type      a view whose tag is not the class the code casts or declares it as
  parent    a view whose parent is not the type the code casts getLayoutParams()/getParent() to
  root      a root that is not the type the code casts the inflated view to
  other     an id that only other classes look up (a row holding its screen's views, ...)
genres.py uses analyse() to write the generated layouts."""
import os, re, sys, glob, zipfile, struct
from collections import defaultdict, OrderedDict
import xml.etree.ElementTree as ET

KEYWORDS = set('if for while switch catch synchronized return new else do try finally case default throw'.split())
CONTAINERS = ('android.view.ViewGroup',)


def blank(s):
    """comments and string/char contents as spaces: offsets and lines stay"""
    out = list(s)
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == '/' and i + 1 < n and s[i + 1] in '/*':
            j = s.find('\n', i) if s[i + 1] == '/' else s.find('*/', i + 2) + 2
            if j <= 1:
                j = n
            for k in range(i, j):
                if out[k] != '\n':
                    out[k] = ' '
            i = j
        elif c in '"\'':
            j = i + 1
            while j < n and s[j] != c:
                if s[j] == '\\':
                    out[j] = ' '
                    j += 1
                if j < n and s[j] != '\n':
                    out[j] = ' '
                j += 1
            i = j + 1
        else:
            i += 1
    return ''.join(out)


def match_back(t, i, open_='(', close=')'):
    """t[i] == close: index of its open_"""
    d = 0
    while i >= 0:
        if t[i] == close:
            d += 1
        elif t[i] == open_:
            d -= 1
            if d == 0:
                return i
        i -= 1
    return -1


def match_fwd(t, i, open_='(', close=')'):
    d = 0
    while i < len(t):
        if t[i] == open_:
            d += 1
        elif t[i] == close:
            d -= 1
            if d == 0:
                return i
        i += 1
    return len(t)


def split_args(a, generics=False):
    out, d, cur = [], 0, ''
    for c in a:
        if c in '([{' or (generics and c == '<'):
            d += 1
        if c in ')]}' or (generics and c == '>'):
            d -= 1
        if c == ',' and d == 0:
            out.append(cur)
            cur = ''
        else:
            cur += c
    if cur.strip():
        out.append(cur)
    return [x.strip() for x in out]


def expr_end(t, i):
    """end of the expression starting at i (at ; or , or ) of depth 0)"""
    d = 0
    while i < len(t):
        c = t[i]
        if c in '([{':
            d += 1
        elif c in ')]}':
            if d == 0:
                return i
            d -= 1
        elif c in ';,' and d == 0:
            return i
        i += 1
    return i


class Node:
    def __init__(self, kind, name, f, hstart, start, end):
        self.kind, self.name, self.file, self.hstart, self.start, self.end = kind, name, f, hstart, start, end
        self.parent, self.children, self.params, self.base, self.impl = None, [], [], None, []
        self.override, self.args, self.fq, self.static, self.abstract = False, None, None, False, False

    def __repr__(self):
        return '%s %s' % (self.kind, self.fq or self.name)

    def cls(self):
        n = self
        while n and n.kind == 'method':
            n = n.parent
        return n

    def named(self):
        n = self.cls()
        while n and n.kind != 'class':
            n = n.parent.cls() if n.parent else None
        return n


class JFile:
    def __init__(self, path):
        self.path = path
        self.src = open(path, encoding='utf-8', errors='replace').read()
        self.t = blank(self.src)
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', self.t, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports, self.wild = {}, []
        for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?\s*;', self.t, re.M):
            if m.group(3):
                self.wild.append(m.group(2))
            elif not m.group(1):
                self.imports[m.group(2).split('.')[-1]] = m.group(2)
        self.nodes = []
        self.parse()

    def line(self, pos):
        return self.src.count('\n', 0, pos) + 1

    def parse(self):
        t = self.t
        stack, pairs = [], []
        for i, c in enumerate(t):
            if c == '{':
                stack.append(i)
            elif c == '}' and stack:
                pairs.append((stack.pop(), i))
        pairs.sort()
        for s, e in pairs:
            k = max(t.rfind(';', 0, s), t.rfind('{', 0, s), t.rfind('}', 0, s))
            h = t[k + 1:s]
            node = None
            m = re.search(r'\b(class|interface|enum)\s+([\w$]+)', h)
            if m:
                node = Node('class', m.group(2), self, k + 1, s, e)
                rest = h[m.end():]
                while re.search(r'<[^<>]*>', rest):
                    rest = re.sub(r'<[^<>]*>', '', rest)
                m2 = re.search(r'\bextends\s+([\w.]+)', rest)
                if m2 and m.group(1) == 'class':
                    node.base = m2.group(1)
                m3 = re.search(r'\bimplements\s+(.*)$', rest, re.S)
                if m3:
                    node.impl = [x.strip() for x in split_args(m3.group(1))]
                if m.group(1) == 'interface' and m2:
                    node.impl = [x.strip() for x in split_args(rest[m2.start() + 8:])]
                node.static = True
                node.abstract = bool(re.search(r'\babstract\b', h[:m.start()])) or m.group(1) != 'class'
            else:
                h2 = re.sub(r'\s*throws\s+[\w.,\s]+$', '', h.rstrip())
                if h2.endswith(')'):
                    o = k + 1 + match_back(h2, len(h2) - 1)
                    before = t[k + 1:o]
                    args = t[o + 1:k + 1 + len(h2) - 1]
                    m = re.search(r'\bnew\s+([\w.]+)\s*(<[^()]*>)?\s*$', before)
                    if m:
                        node = Node('anon', None, self, k + 1 + m.start(), s, e)
                        node.base, node.args, node.args_pos = m.group(1), args, o + 1
                    else:
                        m = re.search(r'(\w+)\s*$', before)
                        if m and m.group(1) not in KEYWORDS and re.search(r'[\w>\]]\s+\w+\s*$|^\s*(@\w+(\([^)]*\))?\s*)*\w+\s*$', before):
                            node = Node('method', m.group(1), self, k + 1 + m.start(), s, e)
                            node.override = '@Override' in before
                            node.static = bool(re.search(r'\bstatic\b', before))
                            node.ret = (re.findall(r'([\w.]+)(?:<[^()]*>)?\s+\w+\s*$', before) or [''])[0]
                            for p in split_args(args, True):
                                p = re.sub(r'@\w+(\([^)]*\))?|\bfinal\b', '', p).strip()
                                mm = re.match(r'(.*?)\s*(?:\.\.\.)?\s*\b(\w+)$', p)
                                if mm:
                                    node.params.append((re.sub(r'<.*|\[\]|\.\.\.', '', mm.group(1)).strip(), mm.group(2)))
            if node:
                self.nodes.append(node)
        self.nodes.sort(key=lambda n: n.start)
        st = []
        for n in self.nodes:
            while st and not (st[-1].start < n.start < st[-1].end):
                st.pop()
            if st:
                n.parent = st[-1]
                st[-1].children.append(n)
            st.append(n)
        for n in self.nodes:
            if n.kind == 'class':
                outer = []
                p = n.parent
                while p:
                    if p.kind == 'class':
                        outer.append(p.name)
                    p = p.parent
                n.fq = '.'.join([self.pkg] + outer[::-1] + [n.name]) if self.pkg else n.name
            elif n.kind == 'anon':
                n.fq = '%s@%d(new %s)' % (os.path.basename(self.path)[:-5], self.line(n.hstart), n.base)

    def node_at(self, pos):
        best = None
        for n in self.nodes:
            if n.start < pos < n.end or (n.kind == 'anon' and n.hstart <= pos < n.end):
                best = n
            elif n.start > pos:
                break
        return best

    def own_spans(self, node):
        """the node's text without nested classes"""
        out, i = [], node.start
        for c in node.children:
            if c.kind in ('class', 'anon'):
                out.append((i, c.hstart))
                i = c.end
        out.append((i, node.end))
        return out


class Model:
    def __init__(self, repo):
        self.repo = repo
        roots = [os.path.join(repo, 'src/main/java'), os.path.join(repo, 'stubs/src')]
        paths = []
        for r in roots:
            for d, _, fs in os.walk(r):
                paths += [os.path.join(d, f) for f in fs if f.endswith('.java')]
        pom = os.path.join(repo, 'pom.xml')
        out = set(re.findall(r'<exclude>([^<]+\.java)</exclude>', open(pom).read())) if os.path.exists(pom) else set()
        paths = [p for p in paths if os.path.relpath(p, roots[0]) not in out]
        have = set(os.path.basename(p) for p in paths if p.endswith('_ViewBinding.java'))
        gen = os.path.join(repo, 'target/generated-sources/butterknife')
        for d, _, fs in os.walk(gen):
            paths += [os.path.join(d, f) for f in fs if f.endswith('_ViewBinding.java') and f not in have]
        self.files = [JFile(p) for p in sorted(paths)]
        self.classes = {}
        self.by_simple = defaultdict(list)
        self.methods = defaultdict(list)
        for f in self.files:
            for n in f.nodes:
                if n.kind == 'class':
                    self.classes[n.fq] = n
                    self.by_simple[n.name].append(n)
                elif n.kind == 'method':
                    self.methods[n.name].append(n)
        self._cp = None
        self._supers = {}
        self.sub = defaultdict(list)
        for c in list(self.classes.values()):
            c.sup = self.resolve(c.base, c) if c.base else None
            if c.sup in self.classes:
                self.sub[c.sup].append(c.fq)

    # ---- types
    def resolve(self, name, node):
        if not name:
            return None
        name = re.sub(r'<.*|\[\]|\.\.\.', '', name).strip()
        f = node.file
        if '.' in name:
            head, rest = name.split('.', 1)
            if head[:1].islower():
                return name
            h = self.resolve(head, node)
            return h + '.' + rest if h else name
        n = node
        while n:
            if n.kind == 'class':
                c = n
                while c is not None and c.fq in self.classes:
                    if c.fq + '.' + name in self.classes:
                        return c.fq + '.' + name
                    c = self.classes.get(getattr(c, 'sup', None) or '')
            n = n.parent
        if name in f.imports:
            return f.imports[name]
        if (f.pkg + '.' + name) in self.classes:
            return f.pkg + '.' + name
        for w in f.wild:
            if w + '.' + name in self.classes or self.classfile(w + '.' + name):
                return w + '.' + name
        if self.classfile('java.lang.' + name):
            return 'java.lang.' + name
        return name

    def cp(self):
        if self._cp is None:
            self._cp = []
            for d in ('target/classes', 'target/aar-classes'):
                self._cp.append(os.path.join(self.repo, d))
            p = os.path.join(self.repo, 'target/dev-cp.txt')
            jars = open(p).read().strip().split(':') if os.path.exists(p) else \
                glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/*.jar'))
            for j in jars:
                if j.endswith('.jar') and os.path.exists(j):
                    try:
                        self._cp.append(zipfile.ZipFile(j))
                    except Exception:
                        pass
        return self._cp

    def classfile(self, fq):
        parts = fq.split('.')
        for i in range(len(parts) - 1, 0, -1):
            if not parts[i - 1][:1].isupper() and i < len(parts) - 1:
                break
            rel = '/'.join(parts[:i]) + '/' + '$'.join(parts[i:]) + '.class'
            for e in self.cp():
                if isinstance(e, str):
                    p = os.path.join(e, rel)
                    if os.path.exists(p):
                        return open(p, 'rb').read()
                else:
                    try:
                        return e.read(rel)
                    except KeyError:
                        pass
        return None

    def supers(self, fq):
        if fq in self._supers:
            return self._supers[fq]
        out = []
        c = self.classes.get(fq)
        if c is None and fq in getattr(self, 'anons', {}):
            out = [self.anons[fq].sup]
        elif c is not None:
            if c.base:
                out.append(self.resolve(c.base, c))
            out += [self.resolve(i, c) for i in c.impl]
        else:
            b = self.classfile(fq)
            if b:
                out = parse_supers(b)
        self._supers[fq] = out
        return out

    def is_sub(self, a, b):
        if a == b or b == 'java.lang.Object':
            return True
        seen, todo = set(), [a]
        while todo:
            x = todo.pop()
            if x == b:
                return True
            if x in seen or not x:
                continue
            seen.add(x)
            todo += self.supers(x)
        return False

    def known(self, fq):
        return fq in self.classes or self.classfile(fq) is not None

    def ancestors(self, fq):
        out = []
        c = self.classes.get(fq) or getattr(self, 'anons', {}).get(fq)
        while c is not None and c.sup and c.sup in self.classes and c.sup not in out:
            out.append(c.sup)
            c = self.classes[c.sup]
        return out

    def descendants(self, fq):
        out, todo = [], list(self.sub.get(fq, []))
        while todo:
            x = todo.pop()
            if x not in out:
                out.append(x)
                todo += self.sub.get(x, [])
        return out


def parse_supers(b):
    """super class and interfaces of a class file, as dotted names"""
    n = struct.unpack('>H', b[8:10])[0]
    i, cpool, k = 10, {}, 1
    while k < n:
        tag = b[i]
        if tag == 1:
            ln = struct.unpack('>H', b[i + 1:i + 3])[0]
            cpool[k] = b[i + 3:i + 3 + ln].decode('utf-8', 'replace')
            i += 3 + ln
        elif tag == 7:
            cpool[k] = ('C', struct.unpack('>H', b[i + 1:i + 3])[0])
            i += 3
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9
            k += 1
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        else:
            return []
        k += 1
    sup, ni = struct.unpack('>HH', b[i + 4:i + 8])
    names = [sup] + [struct.unpack('>H', b[i + 8 + 2 * j:i + 10 + 2 * j])[0] for j in range(ni)]
    out = []
    for x in names:
        if x and isinstance(cpool.get(x), tuple):
            out.append(cpool[cpool[x][1]].replace('/', '.').replace('$', '.'))
    return out


# ---- what the code does with layouts and ids
INFLATE = re.compile(r'\binflate\s*\(')
LOOKUP_NAMES = {'findViewById': [(0, 'this', None, 1, True)], 'getView': [(0, 'this', None, 1, True)], 'requireViewById': [(0, 'this', None, 1, True)]}
# what a call on a looked-up view tells of it: the flag it sets, and the call (after `view.`)
POST_CALLS = [('click', r'setOn(Long)?ClickListener\b'), ('textset', r'(setText|append)\s*\('),
              ('imageset', r'(setImage\w*|setBackground\w*)\s*\('), ('hint', r'getHint\s*\('),
              ('shown', r'setVisibility\s*\('), ('marked', r'(setSelected|setChecked|setActivated)\s*\('),
              ('read', r'getText\s*\(\s*\)\s*\.\s*toString\s*\(')]
VIEW_CALLS = re.compile(r'^(getView|getContentView|getWindow|getDecorView|requireView|getRootView|itemView|getActivity|requireActivity)$')


class Lookup:
    def __init__(self, id_, f, pos, node, kind):
        self.id, self.file, self.pos, self.node, self.kind = id_, f, pos, node, kind
        self.type = None      # fq the code casts/declares it as
        self.required = kind != 'weak'
        self.var = None
        self.click = self.textset = self.hint = self.hintset = self.sized = self.imageset = False
        self.shown = self.fills = self.marked = self.read = self.password = False  # setVisibility, addView,
        # setSelected/setChecked/setActivated, getText() read, a password's transformation or input type
        self.default = None   # the text the code compares its text with
        self.added, self.cols = set(), False  # the layouts it fills it with, columns of set widths
        self.lp = set()       # parent types from getLayoutParams()/getParent() casts
        self.recv = None      # receiver root expression
        self.radio = False    # a RadioGroup's button (checked by id)
        self.where = '%s:%d' % (os.path.relpath(f.path), f.line(pos))


class Info:
    """one layout: who shows it and what they look up"""
    def __init__(self, name):
        self.name = name
        self.hosts = OrderedDict()   # class fq -> 'screen'/'part'
        self.local = []              # lookups through a view variable holding the inflated layout
        self.roots = set()           # the type the inflated root is cast to
        self.uses = set()            # what a view inflated from it becomes: 'popup' (a dialog's or
                                     # popup's content) or 'row' (an adapter's row, an added view)
        self.used = []               # where R.layout.<name> is used


class Analysis(Model):
    def __init__(self, repo):
        Model.__init__(self, repo)
        self.infos = {}
        self.calls = defaultdict(list)       # name -> [(file, index of '(')]
        for f in self.files:
            for m in re.finditer(r'(\w+)\s*\(', f.t):
                self.calls[m.group(1)].append((f, m.end() - 1))
        self._ret, self._asg, self._var, self._cal = {}, {}, {}, {}
        self.anons = {}
        for f in self.files:
            for n in f.nodes:
                if n.kind == 'anon':
                    self.anons[n.fq] = n
                    n.sup = self.resolve(n.base, n)
        self.idmethods = defaultdict(list, LOOKUP_NAMES)
        self.derive_idmethods()
        self.class_lookups = defaultdict(list)
        self.class_weak = defaultdict(list)
        self.item_types = defaultdict(set)   # (multi-type adapter, layout) -> its item types
        self.row_lookups = defaultdict(list)  # class -> its rows' views it names (lists' adapters nested in it)
        self.run()

    def info(self, name):
        if name not in self.infos:
            self.infos[name] = Info(name)
        return self.infos[name]

    # -- helpers on text
    def chain_start(self, t, dot):
        """dot: index of the '.' before a name: start of the receiver chain"""
        p = dot
        while True:
            k = p - 1
            while k >= 0 and t[k].isspace():
                k -= 1
            start = k + 1
            if k >= 0 and t[k] == ')':
                o = match_back(t, k)
                k = o - 1
                while k >= 0 and t[k].isspace():
                    k -= 1
                start = o
            while k >= 0 and t[k] == ']':
                o = match_back(t, k, '[', ']')
                k = o - 1
            j = k
            while j >= 0 and (t[j].isalnum() or t[j] == '_'):
                j -= 1
            if j < k:
                start = j + 1
            elif start == k + 1:
                return p
            k = j
            while k >= 0 and t[k].isspace():
                k -= 1
            if k >= 0 and t[k] == '.' and j < start:
                p = k
                continue
            return start

    def enclosing_call(self, t, pos):
        """(name, index of '(', arg index, receiver start or None) of the call whose argument pos is in"""
        d, i, commas = 0, pos - 1, 0
        while i >= 0:
            c = t[i]
            if c in ')]':
                d += 1
            elif c in '([':
                if d == 0:
                    if c == '[':
                        return None
                    break
                d -= 1
            elif c in ';{}' and d == 0:
                return None
            elif c == ',' and d == 0:
                commas += 1
            i -= 1
        if i < 0:
            return None
        m = re.search(r'(\w+)\s*$', t[max(0, i - 80):i])
        if not m:
            return None
        ns = i - len(t[max(0, i - 80):i]) + m.start()
        k = ns - 1
        while k >= 0 and t[k].isspace():
            k -= 1
        if k >= 0 and t[k] == '>':
            k = t.rfind('<', 0, k) - 1
            while k >= 0 and t[k].isspace():
                k -= 1
        recv = self.chain_start(t, k) if k >= 0 and t[k] == '.' else None
        return m.group(1), i, commas, recv

    def args_at(self, t, o):
        e = match_fwd(t, o)
        return split_args(t[o + 1:e]), e

    # -- id-taking methods: holder.setText(R.id.x, ..), TopUtil.show(activity, R.id.x, ..)
    def derive_idmethods(self):
        done = set()
        for _ in range(2):
            for name, ms in list(self.methods.items()):
                for m in ms:
                    if id(m) in done or not m.params or name in LOOKUP_NAMES:
                        continue
                    body = m.file.t[m.start:m.end]
                    for pi, (pt, pn) in enumerate(m.params):
                        if pt != 'int':
                            continue
                        for mm in re.finditer(r'(?:(\w+)\s*\.\s*)?(\w+)\s*\(\s*(?:[^();]*,\s*)?%s\s*[,)]' % pn, body):
                            specs = [x for x in self.idmethods.get(mm.group(2), []) if x[1] == 'this' or isinstance(x[1], int)]
                            if not specs:
                                continue
                            recv = 'this'
                            if mm.group(1) and mm.group(1) != 'this':
                                names = [p[1] for p in m.params]
                                if mm.group(1) in names:
                                    recv = names.index(mm.group(1))
                                elif mm.group(1) != 'itemView':
                                    continue
                            decl = re.search(r'([A-Z][\w.]*)\s+\w+\s*=\s*(?:\(\s*([A-Z][\w.]*)\s*\)\s*)?[^;]*$', body[:mm.start()].split('\n')[-1])
                            typ = None
                            if decl:
                                typ = self.resolve(decl.group(2) or decl.group(1), m)
                                if typ == 'android.view.View':
                                    typ = None
                            opt = re.search(r'!=\s*null|==\s*null|instanceof', body[mm.end():mm.end() + 200])
                            self.idmethods[name].append((pi, recv, typ, len(m.params), not opt))
                            done.add(id(m))
                            break

    def idspec(self, name, idx, nargs):
        specs = [x for x in self.idmethods.get(name, []) if x[0] == idx]
        exact = [x for x in specs if x[3] == nargs]
        return (exact or specs or [None])[0]

    # -- evaluation of an expression to layouts ('L', name, owner) or a class's own views ('C', fq)
    def strip(self, e):
        e = e.strip()
        while True:
            m = re.match(r'^\(\s*[A-Z][\w.]*(?:<[^()]*>)?\s*\)\s*(.+)$', e, re.S)
            if m:
                e = m.group(1).strip()
                continue
            if e.startswith('(') and match_fwd(e, 0) == len(e) - 1:
                e = e[1:-1].strip()
                continue
            return e

    def eval(self, e, node, this, depth=0, seen=None):
        out = set()
        if depth > 5 or node is None:
            return out
        e = self.strip(e)
        while re.search(r'\{[^{}]*\}', e):
            e = re.sub(r'\{[^{}]*\}', '', e)
        for m in re.finditer(r'\bR\.layout\.(\w+)', e):
            out.add(('L', m.group(1), None))
        if out:
            return out
        m = re.match(r'^[^?]*\?(.*):(.*)$', e, re.S)
        if m and '(' not in e.split('?')[0][-1:]:
            return self.eval(m.group(1), node, this, depth + 1) | self.eval(m.group(2), node, this, depth + 1)
        m = INFLATE.search(e)
        if m:
            for a in split_args(e[m.end():match_fwd(e, m.end() - 1)]):
                out |= set(x for x in self.eval(a, node, this, depth + 1) if x[0] == 'L')
            return out
        if e == 'this':
            return {('C', this)}
        if re.search(r'\.\s*(getChildAt|getParent|getTag|getFocusedChild)\s*\(', e):
            return {('U', None)}
        if re.match(r'^(new|null|true|false|super)\b|^[\d"\'-]', e):
            return out
        m = re.match(r'^(\w+)\.this$', e)
        if m:
            n = node
            while n and not (n.kind == 'class' and n.name == m.group(1)):
                n = n.parent
            return {('C', n.fq if n else this)}
        m = re.match(r'^(\w+)\s*\(\s*\)$', e)
        if m:
            return self.dispatch(m.group(1), node, this, depth)
        m = re.match(r'^(\w+)\b', e)
        if m and not re.match(r'^\w+\s*\(', e):
            return self.var(m.group(1), node, this, depth)
        if m and VIEW_CALLS.match(m.group(1)):
            return {('C', this)}
        return out

    def dispatch(self, name, node, this, depth):
        """a call of name() on this: each concrete class's own answer, the class as owner"""
        out = set()
        if this not in self.classes:
            n = node.cls() if node else None
            return set() if n is None else self.returns(name, n, this, depth)
        for k in [this] + self.descendants(this):
            if self.classes[k].abstract and k != this:
                continue
            for c in [k] + self.ancestors(k):
                got = self.returns(name, self.classes[c], k, depth)
                if got:
                    out |= set(('L', x[1], k) if x[0] == 'L' else x for x in got)
                    break
        if not out and VIEW_CALLS.match(name):
            out.add(('C', this))
        return out

    def returns(self, name, cls, this, depth):
        key = (name, cls.fq, this)
        if key in self._ret:
            return self._ret[key]
        self._ret[key] = set()
        out = set()
        for m in cls.children:
            if m.kind == 'method' and m.name == name and not m.params:
                for r in re.finditer(r'\breturn\b', m.file.t[m.start:m.end]):
                    p = m.start + r.end()
                    out |= self.eval(m.file.t[p:expr_end(m.file.t, p)], m, this, depth + 1)
        self._ret[key] = out
        return out

    def assigned(self, name, scope):
        """right-hand sides assigned to name in the scope's own text, and whether it is declared there"""
        key = (name, id(scope))
        if key not in self._asg:
            self._asg[key] = self._assigned(name, scope)
        return self._asg[key]

    def _assigned(self, name, scope):
        f, t = scope.file, scope.file.t
        if not re.search(r'\b%s\b' % name, t[scope.start:scope.end]):
            return [], False
        rhs, declared = [], False
        for a, b in f.own_spans(scope):
            seg = t[a:b]
            for m in re.finditer(r'(?<![\w.])(?:this\.)?%s\s*=(?!=)' % name, seg):
                p = a + m.end()
                rhs.append((t[p:expr_end(t, p)], f.node_at(p)))
                pre = t[max(0, a + m.start() - 60):a + m.start()]
                if re.search(r'[\w>\]]\s+$', pre) and not re.search(r'\breturn\s+$', pre):
                    declared = True
            if re.search(r'(?<![\w.])[A-Z][\w.]*(?:<[^;(){}]*>)?(?:\[\])?\s+%s\s*[;,)]' % name, seg):
                declared = True
            for m in re.finditer(r'(?<![\w.])%s\s*(?:\.\s*getWindow\s*\(\s*\))?\s*\.\s*(setContentView|setView)\s*\(' % name, seg):
                p = a + m.end()
                rhs.append((t[p:expr_end(t, p)], f.node_at(p)))
        return rhs, declared

    def var(self, name, node, this, depth):
        key = (name, id(node), this)
        if key in self._var:
            return self._var[key]
        self._var[key] = set()
        out = self._var[key] = self._var_(name, node, this, depth)
        return out

    def _var_(self, name, node, this, depth):
        n = node
        while n is not None:
            if n.kind == 'method':
                rhs, declared = self.assigned(name, n)
                pnames = [p[1] for p in n.params]
                if rhs or declared:
                    out = set()
                    for r, rn in rhs:
                        out |= self.eval(r, rn, this, depth + 1)
                    return out
                if name in pnames:
                    if n.override or depth > 3:
                        return {('C', self.ctx(n, this))}
                    out = self.callers(n, pnames.index(name), depth)
                    return out or {('C', self.ctx(n, this))}
            elif n.kind in ('class', 'anon'):
                c = n
                while c is not None:
                    rhs, declared = self.assigned(name, c)
                    if rhs or declared:
                        out = set()
                        for r, rn in rhs:
                            out |= self.eval(r, rn, this, depth + 1)
                        return out or {('C', self.ctx(n, this))}
                    c = self.classes.get(getattr(c, 'sup', None) or '') if c.kind == 'class' else None
            n = n.parent
        return {('C', self.ctx(node, this))}

    def ctx(self, node, this):
        c = node.cls() if node else None
        if c is None:
            return this
        return c.fq if c.kind == 'anon' else (this if this in self.classes and self.is_sub(this, c.fq) else c.fq)

    def callers(self, m, idx, depth):
        key = (id(m), idx)
        if key not in self._cal:
            self._cal[key] = set()
            self._cal[key] = self._callers(m, idx, depth)
        return self._cal[key]

    def _callers(self, m, idx, depth):
        out = set()
        cls = m.cls()
        ctor = cls is not None and cls.kind == 'class' and m.name == cls.name
        sites = []
        if ctor:
            for f, o in self.calls.get(m.name, []):
                pre = f.t[max(0, o - 120):o]
                r = re.search(r'\bnew\s+([\w.]*%s)\s*(<[^()]*>)?\s*$' % m.name, pre)
                if r and f.node_at(o) is not None and self.resolve(r.group(1), f.node_at(o)) == cls.fq:
                    sites.append((f, o))
            for sc in self.sub.get(cls.fq, []):
                for c in self.classes[sc].children:
                    if c.kind == 'method' and c.name == self.classes[sc].name:
                        for mm in re.finditer(r'\bsuper\s*\(', c.file.t[c.start:c.end]):
                            sites.append((c.file, c.start + mm.end() - 1))
        else:
            for f, o in self.calls.get(m.name, []):
                if f is m.file and m.hstart <= o < m.start:
                    continue
                pre = f.t[max(0, o - 60):o]
                if re.search(r'\b(void|int|boolean|[A-Z]\w*(<[^()]*>)?)\s+%s\s*$' % m.name, pre):
                    continue
                r = re.search(r'(?:(\w+)\s*\.\s*)?%s\s*$' % m.name, pre)
                sn = f.node_at(o)
                if sn is None or cls is None:
                    continue
                if r and r.group(1) and r.group(1) != 'this':
                    if r.group(1)[0].isupper():
                        if self.resolve(r.group(1), sn) != cls.fq:
                            continue
                    elif re.search(r'\bprivate\b', m.file.t[m.hstart - 80:m.hstart]):
                        continue
                elif f is not m.file and not (sn.named() and self.is_sub(sn.named().fq, cls.fq)):
                    continue
                sites.append((f, o))
        for f, o in sites:
            args, _ = self.args_at(f.t, o)
            if len(args) != len(m.params) or idx >= len(args):
                continue
            n = f.node_at(o)
            this = self.ctx(n, None) if n else None
            out |= self.eval(self.at_site(f.t, n, o, args[idx]), n, this, depth + 1)
        return out

    def at_site(self, t, node, at, a):
        """a local declared before `at` in its method (`View view = inflate(..)` in each viewType's
        branch): that declaration's value only"""
        if node is None or node.kind != 'method' or not re.match(r'^\w+$', a):
            return a
        d = list(re.finditer(r'[\w>\]]\s+%s\s*=(?!=)' % a, t[node.start:at]))
        return t[node.start + d[-1].end():expr_end(t, node.start + d[-1].end())] if d else a

    # -- who shows each layout
    def host(self, layout, fq, kind):
        i = self.info(layout)
        if i.hosts.get(fq) != 'screen':
            i.hosts[fq] = kind

    def kind_of(self, fq):
        for base in ('android.app.Activity', 'androidx.fragment.app.Fragment', 'android.app.Fragment'):
            if self.is_sub(fq, base):
                return 'screen'
        return 'part'

    def roots_of(self, e, node, typ):
        for x in self.evals(e, node, self.ctx(node, None)):
            if x[0] == 'L':
                self.info(x[1]).roots.add(typ)

    def evals(self, *args):
        """eval's answers in a fixed order (layouts are written the same on each run)"""
        return sorted(self.eval(*args), key=lambda x: tuple(str(y) for y in x))

    def run(self):
        for f in self.files:
            t = f.t
            for m in re.finditer(r'\bR\.layout\.(\w+)', t):
                self.info(m.group(1)).used.append('%s:%d' % (os.path.relpath(f.path), f.line(m.start())))
            for m in re.finditer(r'(?<![\w.])(?:this\s*\.\s*)?setContentView\s*\(', t):
                node = f.node_at(m.start())
                if node is None:
                    continue
                c = node.cls()
                args, _ = self.args_at(t, m.end() - 1)
                for x in self.evals(args[0] if args else '', node, self.ctx(node, None)):
                    if x[0] == 'L':
                        h = x[2] or c.fq
                        self.host(x[1], h, self.kind_of(h))
            for m in re.finditer(r'\.\s*setContentView\s*\(', t):
                node = f.node_at(m.start())
                args, _ = self.args_at(t, m.end() - 1)
                for x in (self.evals(args[0], node, self.ctx(node, None)) if node is not None and args else []):
                    if x[0] == 'L':
                        self.info(x[1]).uses.add('popup')
            for n in f.nodes:
                if n.kind == 'anon' and n.args and n.parent is not None:
                    at = n.parent
                    for a in split_args(n.args):
                        for x in self.evals(a, at, self.ctx(at, None)):
                            if x[0] == 'L':
                                if n.sup == 'android.widget.ArrayAdapter':
                                    self.info(x[1]).roots.add('android.widget.TextView')
                                else:
                                    self.host(x[1], n.fq, 'part')
            for m in INFLATE.finditer(t):
                node = f.node_at(m.start())
                if node is None:
                    continue
                args, e = self.args_at(t, m.end() - 1)
                meth = node if node.kind == 'method' else None
                k = m.start() - 1
                while k >= 0 and t[k].isspace():
                    k -= 1
                st = self.chain_start(t, k) if t[k] == '.' else m.start()
                cast = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', t[max(0, st - 80):st])
                use = self.use_of(f, t, node, cast.start() if cast else st)
                for a in args:
                    for x in self.evals(a, node, self.ctx(node, None)):
                        if x[0] != 'L':
                            continue
                        if use:
                            self.info(x[1]).uses.add(use)
                        if len(args) > 1 and args[-1] == 'this':
                            self.host(x[1], x[2] or node.named().fq, 'part')
                        if meth is not None and meth.name == 'onCreateView':
                            h = x[2] or node.named().fq
                            self.host(x[1], h, self.kind_of(h))
                        if cast and cast.group(1) not in ('View', 'ViewGroup'):
                            self.info(x[1]).roots.add(self.resolve(cast.group(1), node))
            for m in re.finditer(r'(?<![\w.])super\s*\(', t):
                node = f.node_at(m.start())
                c = node.cls() if node else None
                if node is None or node.kind != 'method' or c is None or node.name != c.name:
                    continue
                args, _ = self.args_at(t, m.end() - 1)
                for a in args:
                    for x in self.evals(a, node, c.fq):
                        if x[0] == 'L' and x[2] is None and 'R.layout' in a:
                            self.host(x[1], c.fq, 'part')
            for m in re.finditer(r'\bnew\s+([\w.]+)\s*(<[^()]*>)?\s*\(', t):
                e = match_fwd(t, m.end() - 1)
                if re.match(r'\s*\{', t[e + 1:e + 40]):
                    continue
                node = f.node_at(m.start())
                if node is None:
                    continue
                fq = self.resolve(m.group(1), node)
                args, _ = self.args_at(t, m.end() - 1)
                ok = set()
                if fq in self.classes:
                    c = self.classes[fq]
                    for k in c.children:
                        if k.kind == 'method' and k.name == c.name and len(k.params) == len(args):
                            ok |= set(j for j, p in enumerate(k.params) if (p[0] == 'int' and re.search(r'R\.layout|[Ll]ayout|[Rr]es', args[j])) or self.is_sub(self.resolve(p[0], k), 'android.view.View'))
                elif fq == 'android.widget.ArrayAdapter':
                    ok = {1}
                for j, a in enumerate(args):
                    if j not in ok:
                        continue
                    for x in self.evals(self.at_site(t, node, m.start(), a), node, self.ctx(node, None)):
                        if x[0] != 'L':
                            continue
                        if fq in self.classes:
                            self.host(x[1], fq, 'part')
                        elif fq == 'android.widget.ArrayAdapter':
                            self.info(x[1]).roots.add('android.widget.TextView')
            for m in re.finditer(r'\b(ButterKnife\s*\.\s*bind|addItemType|setDropDownViewResource)\s*\(', t):
                node = f.node_at(m.start())
                if node is None:
                    continue
                args, _ = self.args_at(t, m.end() - 1)
                if m.group(1) == 'setDropDownViewResource':
                    self.roots_of(args[0], node, 'android.widget.TextView')
                    continue
                if len(args) < 2:
                    continue
                if m.group(1) == 'addItemType':
                    h = self.ctx(node, None)
                elif args[0] == 'this':
                    h = node.named().fq
                    if self.sub.get(h):
                        continue
                else:
                    h = None
                    for x in self.var(args[0], node, None, 4):
                        pass
                    d = re.search(r'([A-Z][\w.]*)\s+%s\b' % re.escape(args[0]), t)
                    h = self.resolve(d.group(1), node) if d else None
                if h:
                    for x in self.evals(args[1], node, self.ctx(node, None)):
                        if x[0] == 'L':
                            self.host(x[1], h, self.kind_of(h) if m.group(1) != 'addItemType' else 'part')
                            if m.group(1) == 'addItemType':
                                self.item_types[(h, x[1])].add(args[0])
        self.hosted = set(h for i in self.infos.values() for h in i.hosts)
        for f in self.files:
            self.lookups(f)
        for i in self.infos.values():
            i.all = self.gather(i)

    POPUP_CALL = re.compile(r'^(setContentView|setView|\w*[Pp]op(up)?\w*|\w*Dialog\w*|\w*BottomSheet\w*)$')
    ROW_CALL = re.compile(r'^(addView|add\w*(Header|Footer)\w*|set\w*(Header|Footer)\w*|setEmptyView|setTabView|setCustomView)$')
    ROW_CLASSES = ('android.widget.Adapter', 'androidx.recyclerview.widget.RecyclerView.Adapter',
                   'androidx.recyclerview.widget.RecyclerView.ViewHolder', 'androidx.viewpager.widget.PagerAdapter')

    def given_to(self, f, t, node, at, depth=0):
        """names of the calls that the view made at `at` is given to: as an argument there, through
        the variable it is assigned to, or through the method that returns that variable"""
        call = self.enclosing_call(t, at)
        names = [call[0]] if call else []
        a = re.search(r'(?<![=!<>\w])(\w+)\s*=\s*$', t[max(0, at - 80):at])
        if not a or depth > 1:
            return names
        var = a.group(1)
        scope = node
        while scope is not None and scope.kind not in ('class', 'anon'):
            scope = scope.parent
        if scope is None:
            return names
        start, end = scope.start, scope.end
        if re.search(r'[\w>\]]\s+%s\s*=\s*$' % var, t[max(0, at - 120):at]):
            start, d = at, 0  # a local: its block
            for end in range(at, scope.end):
                d += {'{': 1, '}': -1}.get(t[end], 0)
                if d < 0:
                    break
        for r in re.finditer(r'(?<![\w.])%s\b(?!\s*(?:[.=(\[]|\w))' % var, t[start:end]):
            p = start + r.start()
            k = self.enclosing_call(t, p)
            if k:
                names.append(k[0])
            elif re.search(r'\breturn\s+$', t[p - 20:p]):
                m = f.node_at(p)
                while m is not None and m.kind != 'method':
                    m = m.parent
                for g, o in (self.calls.get(m.name, []) if m is not None else []):
                    e = o - len(m.name)
                    while e > 0 and g.t[e - 1] in ' \t\n.' or (e > 0 and g.t[e - 1].isalnum()):
                        e -= 1
                    if g.node_at(o) is not None and not (g is m.file and m.hstart <= o < m.start):
                        names += self.given_to(g, g.t, g.node_at(o), e, depth + 1)
        return names

    def use_of(self, f, t, node, at):
        """what the view inflated at `at` becomes: 'popup' when it is given to a dialog or popup,
        'row' when it is added to a list or a container, or made in an adapter"""
        names = self.given_to(f, t, node, at)
        if any(self.POPUP_CALL.match(n) for n in names):
            return 'popup'
        if any(self.ROW_CALL.match(n) for n in names):
            return 'row'
        n = node
        while n is not None:
            if n.kind == 'method' and n.name in ('getView', 'getGroupView', 'getChildView', 'onCreateViewHolder', 'convert',
                                                 'instantiateItem', 'getDropDownView'):
                return 'row'
            if n.kind in ('class', 'anon') and any(self.is_sub(n.fq, b) for b in self.ROW_CLASSES):
                return 'row'
            n = n.parent
        return None

    def norm(self, fq):
        """the class whose views an anonymous class's lookups are: its own if it shows a layout"""
        while fq in self.anons and fq not in self.hosted:
            p = self.anons[fq].parent
            c = p.cls() if p else None
            if c is None:
                break
            fq = c.fq
        return fq

    def gather(self, i):
        out = list(i.local)
        weak = []
        for h in i.hosts:
            chain = [h] + self.ancestors(h)
            types = self.item_types.get((h, i.name))
            for n, c in enumerate(chain):
                for lk in self.class_lookups.get(c, []):
                    if types and not any(self.for_type(lk, ty) for ty in types):
                        continue  # another item type's branch
                    if n == 0 or self.runs(lk, chain[:n + 1]):
                        out.append(lk)
                    else:
                        w = Lookup(lk.id, lk.file, lk.pos, lk.node, 'weak')
                        w.click, w.textset, w.hint = lk.click, lk.textset, lk.hint
                        weak.append(w)
                weak += self.class_weak.get(c, [])
            n = self.anons.get(h) or self.classes.get(h)
            if n is not None and any(self.is_sub(h, b) for b in self.ROW_CLASSES + ('com.chad.library.adapter.base.BaseQuickAdapter',)):
                while n.parent is not None:
                    n = n.parent
                    if n.kind == 'class':
                        out += self.row_lookups.get(n.fq, [])
        return out + weak

    TYPE_EXPR = r'[^(){};]*?get(?:Item|ItemView)Type\s*\(\s*\)'

    def for_type(self, lk, ty):
        """whether the code at the lookup runs for item type ty: the branches of
        `switch (item.getItemType()) { case N: }` and `if (item.getItemType() == N) {} else {}` it is in"""
        t, pos = lk.file.t, lk.pos
        m = lk.node
        while m is not None and m.kind != 'method':
            m = m.parent
        if m is None:
            return True
        for sw in re.finditer(r'\bswitch\s*\(%s\s*\)\s*\{' % self.TYPE_EXPR, t[m.start:m.end]):
            b = m.start + sw.end() - 1
            e = match_fwd(t, b, '{', '}')
            if not b < pos < e:
                continue
            labels = [(c.start(), c.group(1)) for c in re.finditer(r'\b(?:case\s+([\w.]+)|default)\s*:', t[b:pos])]
            got = []
            for k in range(len(labels) - 1, -1, -1):
                got.append(labels[k][1])
                if k and t[b + labels[k - 1][0]:b + labels[k][0]].split(':', 1)[1].strip():
                    break
            if got and ty not in got and None not in got:
                return False
        for c in re.finditer(r'\bif\s*\((%s\s*(==|!=)\s*([\w.]+))\s*\)\s*' % self.TYPE_EXPR, t[m.start:m.end]):
            b = m.start + c.end()
            e = match_fwd(t, b, '{', '}') if t[b] == '{' else t.find(';', b)
            same = (c.group(3) == ty) == (c.group(2) == '==')
            if b <= pos <= e and not same:
                return False
            el = re.match(r'\s*else\b\s*', t[e + 1:])
            if el:
                b2 = e + 1 + el.end()
                if t[b2] == '{':
                    e2 = match_fwd(t, b2, '{', '}')
                else:
                    e2 = b2
                    while re.match(r'if\s*\(', t[e2:]):  # else if (..) {..} [else ..]
                        e2 = match_fwd(t, e2 + t[e2:].index('('))
                        e2 = match_fwd(t, e2 + t[e2:].index('{'), '{', '}')
                        n2 = re.match(r'\s*else\b\s*', t[e2 + 1:])
                        if not n2:
                            break
                        e2 += 1 + n2.end()
                        if t[e2] == '{':
                            e2 = match_fwd(t, e2, '{', '}')
                            break
                if b2 <= pos <= e2 and same:
                    return False
        return True

    def runs(self, lk, chain):
        """a base class's lookup runs for the host: its method is not overridden below, and is
        a framework callback, a constructor, or called by the host's classes"""
        m = lk.node
        while m is not None and not (m.kind == 'method' and m.parent is not None and m.parent.kind == 'class'):
            m = m.parent
        if m is None:
            return True
        if m.name == m.parent.name:
            return True
        for c in chain[:-1]:
            cn = self.classes.get(c) or self.anons.get(c)
            if cn and any(k.kind == 'method' and k.name == m.name and len(k.params) == len(m.params) and
                          not re.search(r'\bsuper\s*\.\s*%s\s*\(' % m.name, k.file.t[k.start:k.end]) for k in cn.children):
                return False
        if m.override:
            return True
        for c in chain:
            cn = self.classes.get(c) or self.anons.get(c)
            if cn is None:
                continue
            t = cn.file.t
            for r in re.finditer(r'(?<![\w])%s\s*\(' % m.name, t[cn.start:cn.end]):
                o = cn.start + r.end() - 1
                if re.search(r'[\w>\]]\s+$', t[cn.start + r.start() - 30:cn.start + r.start()]) and not re.search(
                        r'\b(return|new|else)\s+$', t[cn.start + r.start() - 30:cn.start + r.start()]):
                    continue
                args, _ = self.args_at(t, o)
                if len(args) != len(m.params):
                    continue
                if all(not (p[0] == 'String' and re.match(r'^(R\.|\d)', a)) and not (p[0] == 'int' and a.startswith('"'))
                       for p, a in zip(m.params, args)):
                    return True
        return False

    # -- the ids each class (or a view variable) looks up
    ANNOT = re.compile(r'@(BindView|BindViews|OnClick|OnLongClick|OnCheckedChanged|OnItemClick|OnItemLongClick|OnTextChanged|'
                       r'OnEditorAction|OnTouch|OnFocusChange|OnItemSelected|OnPageChange)\s*\(')
    BINDING = ('findRequiredView', 'findOptionalView', 'findRequiredViewAsType', 'findOptionalViewAsType', 'castView')

    def add(self, lk, targets):
        for x in targets:
            if x[0] == 'U':
                continue
            if x[0] == 'L':
                self.info(x[1]).local.append(lk)
            else:
                (self.class_weak if lk.kind == 'weak' else self.class_lookups)[self.norm(x[1])].append(lk)

    def lookups(self, f):
        t = f.t
        done = set()
        target = None
        m = re.search(r'\bclass\s+([\w$]+)_ViewBinding\b', t)
        if m:
            target = (f.pkg + '.' if f.pkg else '') + m.group(1).replace('$', '.')
        for m in self.ANNOT.finditer(t):
            e = match_fwd(t, m.end() - 1)
            node = f.node_at(m.start())
            if node is None:
                continue
            cls = node.named() if node.kind == 'class' else node.cls()
            after = t[e + 1:e + 300]
            pre = t[max(0, m.start() - 80):m.start()]
            for r in re.finditer(r'\bR\.id\.(\w+)', t[m.end():e]):
                done.add(m.end() + r.start())
                lk = Lookup(r.group(1), f, m.end() + r.start(), node, 'bind')
                lk.required = not re.search(r'@(Nullable|Optional)\b', pre + after[:120].split(';')[0])
                lk.click = m.group(1) in ('OnClick', 'OnLongClick')
                if m.group(1) == 'BindView':
                    d = re.match(r'\s*(?:@\w+\s+)*(?:(?:public|private|protected|static|final|transient)\s+)*([\w.]+)(?:<[^>]*>)?\s+(\w+)', after)
                    if d:
                        lk.type, lk.var = self.resolve(d.group(1), cls), d.group(2)
                        self.uses(lk, t, cls)
                self.add(lk, [('C', cls.fq)])
        for m in re.finditer(r'\bR\.id\.(\w+)', t):
            pos = m.start()
            if pos in done:
                continue
            node = f.node_at(pos)
            if node is None:
                continue
            call = self.enclosing_call(t, pos)
            arg_is_id = False
            if call:
                args, e = self.args_at(t, call[1])
                arg_is_id = call[2] < len(args) and args[call[2]] == 'R.id.' + m.group(1)
            if call and arg_is_id and call[0] in self.BINDING and call[2] == 1 and target:
                lk = Lookup(m.group(1), f, pos, node, 'bind')
                lk.required = 'Optional' not in call[0]
                c = re.match(r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', t[m.end():m.end() + 200])
                if c:
                    lk.type = self.resolve(c.group(1), node)
                if target in self.classes:
                    self.add(lk, [('C', target)])
                continue
            spec_ = self.idspec(call[0], call[2], len(args)) if call and arg_is_id else None
            if spec_:
                idx, spec, typ, _, req = spec_
                name, o, _, rs = call
                lk = Lookup(m.group(1), f, pos, node, 'find')
                lk.click = 'Click' in name
                lk.textset = 'Text' in name and name.startswith('set')
                lk.imageset = 'Image' in name
                lk.shown = name in ('setVisible', 'setGone')
                lk.marked = name in ('setChecked', 'setSelected', 'setActivated')
                start = rs if rs is not None else o - len(name)
                if rs is not None:
                    start = rs
                else:
                    k = o - 1
                    while k >= 0 and t[k].isspace():
                        k -= 1
                    start = k - len(name) + 1
                end = e + 1
                if isinstance(spec, int):
                    recv = args[spec] if spec < len(args) else None
                else:
                    recv = t[rs:o].rsplit('.', 1)[0].strip() if rs is not None else None
                    recv = recv[:recv.rfind('.')].strip() if recv and recv.endswith(name) else recv
                lk.recv = recv
                lk.type = typ
                lk.required = req
                self.expr(lk, t, start, end, node, name in ('getView', 'findViewById', 'requireViewById'))
                g = re.search(r'<\s*([A-Z][\w.]*)\s*>\s*%s\s*$' % name, t[max(0, o - 120):o])
                if g:
                    lk.type = self.resolve(g.group(1), node)
                this = self.ctx(node, None)
                if recv and 'getParent' in recv:
                    lk.kind, lk.required = 'weak', False
                if recv is None or recv == 'this':
                    targets = {('C', node.named().fq)}
                else:
                    targets = self.eval(recv, node, this)
                    if not targets:
                        targets = {('C', this)}
                self.add(lk, targets)
                continue
            if call and arg_is_id and re.search(r'\bR\.layout\.\w+', ','.join(args)):
                lk = Lookup(m.group(1), f, pos, node, 'find')
                lk.textset = True
                l = re.search(r'\bR\.layout\.(\w+)', ','.join(args)).group(1)
                self.add(lk, [('L', l, None)])
                continue
            lk = Lookup(m.group(1), f, pos, node, 'weak')
            meth = node if node.kind == 'method' else None
            if (call and call[0] == 'check' and arg_is_id) or (
                    meth and meth.name == 'onCheckedChanged' and meth.params and meth.params[0][0] == 'RadioGroup'):
                lk.radio = True
            lk.click = bool(meth and re.search(r'[Cc]lick', meth.name) and re.match(r'\s*:', t[m.end():m.end() + 5]))
            self.add(lk, [('C', self.ctx(node, None))])
            # a row's view that the screen handles: the id its adapter's drag starts from, and the
            # parent a row click casts the clicked view's getParent() to
            row = None
            if call and arg_is_id and call[0] == 'enableDragItem':
                row = Lookup(m.group(1), f, pos, node, 'find')
                row.click = True
            elif lk.click and meth:
                seg = t[m.end():meth.end]
                nxt = re.search(r'\bcase\b|\bdefault\s*:', seg)
                seg = seg[:nxt.start()] if nxt else seg
                for pn in [p[1] for p in meth.params if p[0] == 'View']:
                    for c in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*%s\s*\.\s*getParent\s*\(\s*\)' % pn, seg):
                        if c.group(1) not in ('View', 'ViewGroup', 'ViewParent'):
                            row = row or Lookup(m.group(1), f, pos, node, 'find')
                            row.lp.add(self.resolve(c.group(1), node) + '#parent')
            if row is not None:
                row.required = False
                self.row_lookups[self.norm(self.ctx(node, None))].append(row)

    def expr(self, lk, t, start, end, node, generic):
        """cast, declaration and uses of the looked-up view"""
        pre = t[max(0, start - 200):start]
        cast = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(*\s*$', pre)
        if cast:
            lk.type = self.resolve(cast.group(1), node)
            pre = pre[:cast.start()]
        d = re.search(r'([A-Z][\w.]*)(?:<[^=;()]*>)?\s+(\w+)\s*=\s*$', pre)
        if d:
            if lk.type is None and generic:
                lk.type = self.resolve(d.group(1), node)
            lk.var = d.group(2)
        else:
            a = re.search(r'(?<![=!<>])(\w+)\s*=\s*$', pre)
            if a:
                lk.var = a.group(1)
                if lk.type is None and generic:
                    dd = re.search(r'([A-Z][\w.]*)(?:<[^;()]*?>)?\s+%s\s*[;=,)]' % a.group(1), t)
                    if dd:
                        lk.type = self.resolve(dd.group(1), node)
        if lk.type is None and generic and not cast:
            call = self.enclosing_call(t, start)
            if call:
                args, _ = self.args_at(t, call[1])
                if call[2] < len(args) and args[call[2]] == t[start:end].strip():
                    ts = set()
                    for m in self.methods.get(call[0], []):
                        if len(m.params) == len(args):
                            ts.add(self.resolve(m.params[call[2]][0], m))
                    if len(ts) == 1:
                        lk.type = ts.pop()
        if lk.type in ('android.view.View', 'View'):
            lk.type = None
        post = t[end:end + 80]
        for flag, call in POST_CALLS:
            if re.match(r'\s*\.\s*' + call, post):
                setattr(lk, flag, True)
        if re.match(r'\s*\.\s*getLayoutParams\s*\(', post):
            c = re.search(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*\(*\s*$', pre if not cast else t[max(0, start - 200):start][:cast.start()])
            if c:
                lk.lp.add(self.resolve(c.group(1), node))
        if lk.var:
            self.uses(lk, t, node)
            if re.search(r'\b%s\s*[!=]=\s*null\b|\bnull\s*[!=]=\s*%s\b' % (lk.var, lk.var), t[end:end + 400]):
                lk.required = False

    def uses(self, lk, t, node):
        v = re.escape(lk.var)
        scope = node
        while scope is not None and scope.kind == 'method' and not re.search(
                r'[\w>\]]\s+%s\s*[=;,)]' % v, t[scope.start:scope.end]) and scope.parent is not None:
            scope = scope.parent
        if scope is None or scope.kind != 'method':
            top = node
            while top.parent is not None:
                top = top.parent
            scope = top
        s = t[scope.start:scope.end]
        ref = r'(?<![\w])(?:\w+\.)?%s' % v
        for flag, call in POST_CALLS:
            if re.search(ref + r'\s*\.\s*' + call, s):
                setattr(lk, flag, True)
        if re.search(r'\bsetText(?!Color|Size|View|Style|Appearance)\w*\s*\(\s*(?:\(\s*\w+\s*\)\s*)?%s\s*[,)]' % v, s):
            lk.textset = True  # passed to a setText
        if re.search(r'\b(load\w*|into|display\w*|setImage\w*)\s*\([^;]*?(?<![\w.])%s\b' % v, s):
            lk.imageset = True  # passed to an image loader
        if re.search(ref + r'\s*\.\s*setHint\s*\(', s):
            lk.hintset = True
        if re.search(ref + r'\s*\.\s*setLayoutParams\s*\(', s):
            lk.sized = True
        if re.search(ref + r'\s*\.\s*(addView|removeAllViews)\s*\(', s):
            lk.fills = True
            lk.cols = lk.cols or bool(re.search(r'\.\s*width\s*=', s))  # the added views' widths: columns
            for c in re.finditer(ref + r'\s*\.\s*addView\s*\(\s*(\w+)', s):
                d = re.findall(r'\b%s\s*=[^;]*?\bR\.layout\.(\w+)' % c.group(1), s[:c.start()])
                if d:
                    lk.added.add(d[-1])
        if re.search(ref + r'\s*\.\s*(setTransformationMethod\s*\(|setInputType\s*\([^;]*PASSWORD)', s):
            lk.password = True
        # the text the code compares the view's text with (its default, e.g. "今日" for today)
        txt = ref + r'\s*\.\s*getText\s*\(\s*\)\s*\.\s*toString\s*\(\s*\)(?:\s*\.\s*trim\s*\(\s*\))?'
        for c in re.finditer(r'("[^"\n]*")\s*\.\s*equals\s*\(\s*%s\s*\)|%s\s*\.\s*equals\s*\(\s*("[^"\n]*")\s*\)' % (txt, txt), s):
            a = scope.start + (c.start(1) if c.group(1) else c.start(2))
            lit = lk.file.src[a + 1:lk.file.src.index('"', a + 1)]
            if lit.strip() and lk.default is None:
                lk.default = lit
        for c in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*%s\s*\.\s*getLayoutParams\s*\(' % ref, s):
            lk.lp.add(self.resolve(c.group(1), lk.node))
        for c in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*%s\s*\.\s*getParent\s*\(' % ref, s):
            if c.group(1) not in ('View', 'ViewGroup', 'ViewParent'):
                lk.lp.add(self.resolve(c.group(1), lk.node) + '#parent')


# ---- the layouts
ANDROID = '{http://schemas.android.com/apk/res/android}'
MARK = 'generated from the views the code looks up'


class View_:
    def __init__(self, tag, id_, parent):
        self.tag, self.id, self.parent = tag, id_, parent


def read_layout(ldir, name, seen=()):
    """views of a layout, includes expanded: [View_], in document order"""
    p = os.path.join(ldir, name + '.xml')
    if not os.path.exists(p) or name in seen:
        return []
    out = []

    def walk(el, parent, over_id=None):
        tag = el.tag
        if tag == 'include':
            sub = read_layout(ldir, el.get('layout', '').split('/')[-1], seen + (name,))
            if sub:
                oid = el.get(ANDROID + 'id')
                top = [v for v in sub if v.parent is None or v.parent == 'merge']
                for v in sub:
                    if v.parent is None:
                        v.parent = parent
                        if oid:
                            v.id = oid.split('/')[-1]
                    elif v.parent == 'merge':
                        v.parent = parent
                out.extend(sub)
            return
        if tag == 'merge':
            for c in el:
                walk(c, 'merge')
            return
        if tag == 'view':
            tag = el.get('class', 'View')
        v = View_(tag.replace('$', '.'), (el.get(ANDROID + 'id') or '').split('/')[-1] or None, parent)
        v.attrs = el.attrib
        out.append(v)
        for c in el:
            walk(c, v)

    try:
        walk(ET.parse(p).getroot(), None)
    except ET.ParseError as e:
        print('%s: cannot parse: %s' % (p, e))
    return out


def tag_fq(a, tag):
    if '.' in tag:
        return tag
    for pkg in ('android.widget.', 'android.view.', 'android.webkit.'):
        if a.known(pkg + tag):
            return pkg + tag
    return 'android.view.' + tag


def check(a, name, views):
    """findings for one layout: [(kind, id, message)]"""
    i = a.infos.get(name)
    out = []
    if i is None or (not i.hosts and not i.local and not i.roots):
        return out
    byid = {}
    for v in views:
        if v.id and v.id not in byid:
            byid[v.id] = v
    looked = defaultdict(list)
    for lk in i.all:
        looked[lk.id].append(lk)
    for id_, lks in looked.items():
        strong = [lk for lk in lks if lk.kind != 'weak']
        if not strong:
            continue
        v = byid.get(id_)
        if v is None:
            req = [lk for lk in strong if lk.required]
            if req:
                out.append(('missing', id_, '%s looks it up%s' % (req[0].where, ' as ' + req[0].type if req[0].type else '')))
            continue
        vt = tag_fq(a, v.tag)
        for lk in strong:
            if lk.type and not a.is_sub(vt, lk.type):
                out.append(('type', id_, '<%s> but %s takes it as %s' % (v.tag, lk.where, lk.type)))
                break
        for lk in strong:
            for p in lk.lp:
                par = p.replace('#parent', '')
                if v.parent is None or v.parent == 'merge' or par in ('android.view.ViewGroup',):
                    continue
                pt = tag_fq(a, v.parent.tag)
                if not a.is_sub(pt, par):
                    out.append(('parent', id_, 'parent <%s> but %s casts its %s to %s' % (
                        v.parent.tag, lk.where, 'parent' if '#' in p else 'getLayoutParams()', par + ('' if '#' in p else '.LayoutParams'))))
    root = views[0] if views else None
    for r in i.roots:
        if root is not None and root.parent is None and not a.is_sub(tag_fq(a, root.tag), r):
            out.append(('root', root.id or '-', 'root <%s> but the inflated view is taken as %s (%s)' % (root.tag, r, ', '.join(i.used[:2]))))
    refs = set()
    for v in views:
        for k, val in v.attrs.items():
            if k != ANDROID + 'id' and isinstance(val, str) and val.startswith('@id/'):
                refs.add(val[4:])
    for v in views:
        if v.id and v.id not in looked and v.id not in refs and v.id in a.looked_anywhere:
            out.append(('other', v.id, 'not looked up by %s; looked up at %s' % (
                ', '.join(h.split('.')[-1] for h in list(i.hosts)[:3]) or 'its dialog', a.looked_anywhere[v.id])))
    return out


def main():
    repo = sys.argv[1] if len(sys.argv) > 1 else '.'
    only = sys.argv[2:]
    a = Analysis(repo)
    a.looked_anywhere = {}
    for lks in list(a.class_lookups.values()) + [i.local for i in a.infos.values()]:
        for lk in lks:
            a.looked_anywhere.setdefault(lk.id, lk.where)
    ldir = os.path.join(repo, 'src/main/res/layout')
    total = defaultdict(int)
    untraced = []
    for fn in sorted(os.listdir(ldir)):
        name = fn[:-4]
        if only and name not in only:
            continue
        gen = MARK in open(os.path.join(ldir, fn), encoding='utf-8').read()
        i = a.infos.get(name)
        if i is None or (not i.hosts and not i.local and not i.roots):
            untraced.append(name)
            continue
        for kind, id_, msg in check(a, name, read_layout(ldir, name)):
            total[('generated' if gen else 'hand-made', kind)] += 1
            print('%s%s: %s %s: %s' % (fn, '' if gen else ' (hand-made)', kind, id_, msg))
    if untraced:
        print('no class found that shows: ' + ' '.join(untraced))
    for k in sorted(total):
        print('%s %s: %d' % (k[0], k[1], total[k]))
    return 1 if any(k[0] == 'generated' for k in total) else 0


if __name__ == '__main__':
    sys.exit(main())
